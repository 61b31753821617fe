package com.RenveRex.MLRHelicopter;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode,m_MenuIn,m_Paused,m_PausedMove,m_PausedIn;
	float m_CogSpin,m_aimx,m_aimy,m_scrx,m_scry;
	int m_MostStars=100,m_MostParticles=250,m_LevLong,m_PausedMenu,m_OptionsOn,m_Ending;
	int m_n,m_h,m_r,m_l,m_m,m_y,m_x;
	int[] m_Set = new int[25];
	int m_Orientation;
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis,m_kdis,m_J_MusicPlaying;
	float[] m_plr = new float[512];
	int m_Score,m_EndofGame;
	int[] m_High = new int[150];
	float[] m_Star = new float[5100];
	float[] m_Part = new float[5100];
	float[] m_Obj = new float[5120];
	int[] m_Map = new int[5000];
	int m_Level,m_Health,m_wave;

	public final int p_PlayTune(String t_fname,int t_floop){
		String t_tunename="sfx/"+t_fname;
		t_tunename=t_tunename+".ogg";
		// Music is always stopped first. A new tune plays only when m_Set[5] is 1 or 3, so other
		// values leave silence.
		if((m_J_MusicPlaying)!=0) {
			bb_audio.g_StopMusic();
			m_J_MusicPlaying=0;
		}
		if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
			bb_audio.g_PlayMusic(t_tunename,t_floop);
			m_J_MusicPlaying=1;
		}
		return 0;
	}
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn++){
			// Any of the 10 touch points counts. The box edges are excluded.
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fx+t_fw*0.5f && m_ty[t_fn]<t_fy+t_fh*0.5f){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Backdrop alpha grows with distance from 0. At a 480 screen height the panel stops at
		// 240, giving 240/384=0.625.
		p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// The panel slides 24 per frame. On the way out, m_Paused is cleared only after it passes
		// -32.
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// A tap toggles the value: 32 and up becomes 1, and anything below becomes 96.
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
			// Key steps of 16 can overshoot, so the value is clamped to 1..96. 96*2.67 puts the
			// knob about 256 along the bar.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=((float)(m_Set[14]));
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		// m_Paused stays 1 so the panel can slide out. Quit below unpauses at once instead.
		if(p_Button(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// m_PausedMenu selects -1 quit, 0 resume or 1 options for keyboard use. Key 10 activates
		// the selection.
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),6.0f);
			// Every action checks m_kdis or m_mdis is 0 and then sets it, so one press fires a
			// single action while the flag stays set.
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	public final int p_InGame(){
		int t_InputGame=0;
		p_ResetDraw();
		m_MenuIn=-32;
		if(p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)){
			t_InputGame=1;
		}else{
			t_InputGame=0;
		}
		if(t_InputGame==1 && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
			m_Paused=1;
			m_PausedMove=1;
			m_mdis=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	public final int p_ResetStars(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		// The loop is inclusive, so MostStars+1 stars are set. 499 gives 500 records, reaching
		// index 4996 of 5100.
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			// Only the first float of each 10-float record is zeroed.
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		m_n=0;
		while(m_n<=499){
			m_plr[m_n]=0.0f;
			m_n+=1;
		}
		return 0;
	}
	public final int p_LoadGame(){
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_wave=0;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Health=99;
		bb_random.g_Seed=bb_app.g_Millisecs();
		// Only the last of these 33 draws is kept in m_r. The draws still advance the generator,
		// so the map depends on them.
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_r=(int)(bb_random.g_Rnd2(0.0f,5.0f));
		}
		m_LevLong=300;
		m_m=0;
		m_h=0;
		m_x=0;
		// The map uses 10 ints per column. LevLong may not exceed 499 with 5000 slots.
		while(m_x<=m_LevLong){
			m_Map[m_x*10]=0;
			m_Map[m_x*10+1]=0;
			m_x+=1;
		}
		m_x=0;
		// Each height is written to both x and LevLong-x, so the level is mirrored about column
		// 150. Columns under 32 get height 0, and the smoothing below skips zero cells, so both
		// edges stay flat at 0.
		while(m_x<=m_LevLong/2){
			if(m_x<32){
				m_h=0;
			}
			m_Map[m_x*10]=m_h;
			// The three pad columns around the middle are raised to 4 above the last height, which
			// may exceed the 32 cap. The player starts one unit above the pad. With m_h=10 the pad
			// is 14, x=150*32+13=4813 and y=-(15*16)=-240.
			m_Map[(m_LevLong-m_x)*10]=m_h;
			if(bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
				// The int cast floors the positive sum, so each step is -1 to +2 and the terrain
				// drifts upward until the 3..32 clamp.
				m_h=(int)(m_h+bb_random.g_Rnd2(-1.0f,2.9f));
			}
			if(m_h<3){
				m_h=3;
			}
			if(m_h>32){
				m_h=32;
			}
			m_x+=1;
		}
		m_m=0;
		while(m_m<=2){
			m_x=0;
			while(m_x<=m_LevLong){
				if(m_Map[m_x*10]>0){
					m_Map[m_x*10]=(int)(m_Map[m_x*10]+bb_random.g_Rnd2(-1.0f,1.9f));
					if(m_Map[m_x*10]<3){
						m_Map[m_x*10]=3;
					}
					if(m_Map[m_x*10]>32){
						m_Map[m_x*10]=32;
					}
				}
				m_x+=1;
			}
			m_m+=1;
		}
		m_n=0;
		// Objects use 10 floats each, and 501 of them fill indices 0..5009 of 5120.
		while(m_n<=500){
			m_m=0;
			while(m_m<=9){
				m_Obj[m_n*10+m_m]=0.0f;
				m_m+=1;
			}
			m_n+=1;
		}
		m_Level=0;
		m_l=m_LevLong/2;
		m_Map[(m_l-1)*10]=m_h+4;
		m_Map[m_l*10]=m_h+4;
		m_Map[(m_l+1)*10]=m_h+4;
		m_plr[1]=(float)(m_l*32+13);
		m_plr[2]=(float)(-((m_h+5)*16));
		m_plr[3]=m_plr[1];
		m_plr[4]=m_plr[2];
		m_aimx=m_plr[3]-bb_.g_jscrw*0.25f;
		m_aimy=m_plr[4]-bb_.g_jscrh*0.5f;
		m_scrx=m_aimx;
		m_scry=m_aimy;
		p_Replenish();
		if(bb_.g_HasMusicStream==1){
			p_PlayTune("choppa",1);
		}
		return 0;
	}
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			// This assumes 10 scores per game type, with m_GameType counting from 1. m_n ends as
			// the first rank the score reaches, or 0 when below all. p_GameOver reads m_n after
			// this call.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m]){
				if(m_n==0){
					m_n=m_m+1;
				}
			}
			m_m+=1;
		}
		int t_3=m_n;
		if(t_3==1){
			t_fout="1st!";
		}else if(t_3==2){
			t_fout="2nd";
		}else if(t_3==3){
			t_fout="3rd";
		}else if(t_3==4){
			t_fout="4th";
		}else if(t_3==5){
			t_fout="5th";
		}else if(t_3==6){
			t_fout="6th";
		}else if(t_3==7){
			t_fout="7th";
		}else if(t_3==8){
			t_fout="8th";
		}else if(t_3==9){
			t_fout="9th";
		}else if(t_3==10){
			t_fout="10th";
		}
		return t_fout;
	}
	public final int p_GameOver(){
		if(m_Ending>0){
			float t_floaty=((float)(m_Ending))/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// At a 480 screen height the banner stops at 216, reached when m_Ending is 18.
			m_y=m_Ending*12;
			if(m_y>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect((float)(bb_.g_jscrw-m_y*2),bb_.g_jscrh*0.55f-8.0f,(float)(m_y*2+1),16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"GAME",1.0f,1.0f);
			p_Text(0.65f*bb_.g_jscrw,(float)(bb_.g_jscrh-m_y),"OVER",1.0f,1.0f);
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,(float)(bb_.g_jscrh-m_y/1.5f-16.0f),bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,(float)(bb_.g_jscrh-m_y/1.5f),"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
		// The ending counts up to 90, then switches to mode 2 and drops from 75 by 2 per frame.
		if(m_GameMode==10){
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if(bb_.g_HasMusic==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	c_JMPlayer m_MusicPlayer = new c_JMPlayer().m_JMPlayer_new();
	int m_GameType;
}
