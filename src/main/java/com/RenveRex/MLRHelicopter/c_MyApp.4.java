package com.RenveRex.MLRHelicopter;

// Starfield, analogue stick controls, particles, object spawning and ink colour selection.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	public final int p_Rand(float t_fa,float t_fb){
		// Adding 0.99 before flooring lets the integer upper bound itself come out, so
		// p_Rand(0,255) can return 255.
		return (int)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f));
	}
	int m_GameType=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_c=0;
	int m_J_MusicPlaying=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	int m_Score=0;
	float[] m_plr=new float[512];
	float m_scrx=0.0f;
	float m_scry=0.0f;
	int m_MostStars=100;
	final public int p_DoStars(float t_movex,float t_movey){
		p_ResetDraw();
		int t_astar=0;
		for(t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
			m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
			// A star that leaves the margin is moved by the full span (screen plus both margins)
			// and respawned with a new cross position, speed and frame. Example: width 480,
			// overscan 0, x -17 becomes 495.
			if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10+0]=(float)p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10+0]=(float)p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10+0]=(float)p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10+0]=(float)p_Rand(0.0f,255.0f);
			}
			m_Star[t_astar*10+5]=m_Star[t_astar*10+5]+m_Star[t_astar*10+6];
			p_Alpha(m_Star[t_astar*10+3]);
			p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10+0]);
		}
		p_ResetDraw();
		return 0;
	}
	float[] m_Star=new float[5100];
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	final public int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		int t_ft=0;
		int t_fn=0;
		for(t_fn=0;t_fn<=5;t_fn=t_fn+1){
			int t_fc=0;
			if(m_tx[t_fn]>-1){
				// m_Set[17] swaps sides: the stick area is 70% of the width and the other 30% sets
				// m_but[10].
				if(m_tx[t_fn]<bb_.g_jscrw*0.7f && m_Set[17]==0){
					t_fc=1;
				}
				if(m_tx[t_fn]>bb_.g_jscrw*0.3f && m_Set[17]==1){
					t_fc=1;
				}
				if(m_tx[t_fn]>bb_.g_jscrw*0.7f && m_Set[17]==0){
					m_but[10]=1;
				}
				if(m_tx[t_fn]<bb_.g_jscrw*0.3f && m_Set[17]==1){
					m_but[10]=1;
				}
				if(m_tx[t_fn]>-1 && t_fc==1){
					t_ft=1;
					if(m_mcx>-1 && t_fc==1){
						// 72 px of finger travel gives full deflection, which is clamped later.
						// Below 0.1 (about 7 px) on both axes counts as centre.
						m_ControlX=((float)m_tx[t_fn]-(float)m_mcx)/72.0f;
						m_ControlY=((float)m_ty[t_fn]-(float)m_mcy)/72.0f;
						if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
							m_ControlX=0.0f;
							m_ControlY=0.0f;
						}
						// The stick centre drifts 4 px per frame toward a finger more than 64 px
						// away.
						if(m_tx[t_fn]<m_mcx-64){
							m_mcx-=4;
						}
						if(m_tx[t_fn]>m_mcx+64){
							m_mcx+=4;
						}
						if(m_ty[t_fn]<m_mcy-64){
							m_mcy-=4;
						}
						if(m_ty[t_fn]>m_mcy+64){
							m_mcy+=4;
						}
					}
					// The first touch frame only anchors the centre, so it gives zero control.
					if(m_mcx<0){
						m_mcx=m_tx[t_fn];
						m_mcy=m_ty[t_fn];
					}
					p_SetCol(0.0f,100.0f,250.0f,0.25f);
					p_Oval((float)m_mcx,(float)m_mcy,12.0f,12.0f);
					p_Oval((float)m_tx[t_fn],(float)m_ty[t_fn],8.0f,8.0f);
				}
			}
		}
		if(t_ft==0){
			// With no touch the centre is cleared, so the next touch re-anchors.
			m_mcx=-1;
		}
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Keys ramp by 0.15 per frame while held and fall back toward 0 by 0.2 per frame; they
		// override touch and stick.
		if(p_PlayKey(0,0,0)!=0){
			m_ControlY2-=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(3,0,0)!=0){
			m_ControlX2-=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		// Debug overlay showing the current control vector
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	final public int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	final public int p_FreeParticle(){
		int t_fc=-1;
		int t_fn=0;
		for(t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
			// Type 0 marks a free slot. The scan keeps overwriting t_fc, so it returns the highest
			// free slot's offset (index*10), or -1 when all 251 slots are used.
			if(m_Part[t_fn*10+0]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	final public int p_DoParticles(){
		p_ResetDraw();
		int t_apart=0;
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2+0]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2+0]==99.0f || m_Part[t_ID2+0]==98.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2+0]==3.0f){
					p_SetRot(16.0f*(float)Math.sin(m_Part[t_ID2+5]*bb_std_lang.D2R));
				}
				if(m_Part[t_ID2+0]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Life doubles as alpha. Values from 0.7 to 1.3 stay opaque above 1, and type 3
				// fades at double rate.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				if(m_Part[t_ID2+0]==3.0f){
					p_Alpha(m_Part[t_ID2+7]*2.0f);
					if(m_Part[t_ID2+7]>0.5f){
						p_Alpha(1.0f);
					}
				}
				p_SetSize(1.0f,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)m_Part[t_ID2+8],1);
				// Java float % keeps the sign of the left side, so this gives -L..L where L is
				// m_LevLong*32; values below -128 get L added so anything left of the camera wraps
				// to the right. Example: L=3200, offset -3100 draws at 100. m_LevLong must be
				// positive, since % by zero gives NaN.
				float t_dx=(m_Part[t_ID2+1]-m_scrx)%(float)(m_LevLong*32);
				if(t_dx<-128.0f){
					t_dx+=(float)(m_LevLong*32);
				}
				if(m_Part[t_ID2+0]>0.0f && m_Part[t_ID2+0]<3.0f){
					p_DrawImg(96,t_dx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2+0]==3.0f){
					p_SetSize(3.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					p_DrawImg(2,t_dx,m_Part[t_ID2+2]-m_scry,12.0f);
				}
				if(m_Part[t_ID2+0]==99.0f){
					p_Text(t_dx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f);
				}
				if(m_Part[t_ID2+0]==98.0f){
					p_SetSize(4.0f,-3717.0f);
					p_Text(t_dx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f);
				}
				// At 0.01 per frame a life of 1 lasts about 100 frames.
				m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2+0]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	float[] m_Obj=new float[5120];
	int m_LevLong=0;
	int[] m_Map=new int[5000];
	int m_Level=0;
	final public int p_ObjFree(){
		int t_ff=-1;
		int t_fn=0;
		for(t_fn=0;t_fn<=500;t_fn=t_fn+1){
			// Same rule as p_FreeParticle: returns the offset of the highest empty slot among 501,
			// or -1.
			if(m_Obj[t_fn*10+0]==0.0f){
				t_ff=t_fn*10;
			}
		}
		return t_ff;
	}
	/**
	 * t_ff must be a real slot offset, not -1, because it is written without a check.
	 */
	final public int p_AddBull(int t_ff,float t_fx,float t_fy,int t_ft,float t_fang){
		m_Obj[t_ff+0]=(float)t_ft;
		// Wraps x into 0..L. Example: L=3200, x=-40 gives 3160.
		t_fx=t_fx%(float)(m_LevLong*32);
		if(t_fx<0.0f){
			t_fx+=(float)(m_LevLong*32);
		}
		m_Obj[t_ff+1]=t_fx;
		m_Obj[t_ff+2]=t_fy;
		m_Obj[t_ff+3]=0.0f;
		m_Obj[t_ff+4]=0.0f;
		if(t_ft==2){
			m_Obj[t_ff+3]=-6.0f;
		}
		if(t_ft==3){
			// Angle 0 here points along +x, unlike particles.
			m_Obj[t_ff+3]=12.0f*(float)Math.cos(bb_std_lang.D2R*t_fang);
			m_Obj[t_ff+4]=12.0f*(float)Math.sin(bb_std_lang.D2R*t_fang);
		}
		m_Obj[t_ff+5]=0.0f;
		m_Obj[t_ff+6]=0.0f;
		m_Obj[t_ff+7]=0.0f;
		m_Obj[t_ff+8]=0.0f;
		m_Obj[t_ff+9]=0.0f;
		return 0;
	}
	final public int p_Replenish(){
		m_Level+=1;
		// Count grows 4, 8 or 16 per level by game type, capped at 400.
		int t_fl=m_Level*4;
		if(m_GameType==2){
			t_fl=m_Level*8;
		}
		if(m_GameType==3){
			t_fl=m_Level*16;
		}
		if(t_fl>400){
			t_fl=400;
		}
		int t_fm=0;
		int t_fx=0;
		int t_fy=0;
		for(t_fm=0;t_fm<=t_fl;t_fm=t_fm+1){
			// Pick a spawn point well away from the player
			do{
				t_fx=(int)bb_random.g_Rnd2(0.0f,(float)(m_LevLong*32));
				t_fy=(int)bb_random.g_Rnd2(m_plr[2]-600.0f,m_plr[2]+120.0f);
				if(t_fy>-80){
					t_fy=-80;
				}
			}while(!(bb_math.g_Abs2((float)t_fx-m_plr[1])>1280.0f));
			// Occupied slots are skipped, so fewer than t_fl+1 objects may be added.
			if(m_Obj[t_fm*10+0]==0.0f){
				m_Obj[t_fm*10+0]=1.0f;
				m_Obj[t_fm*10+1]=(float)t_fx;
				m_Obj[t_fm*10+2]=(float)t_fy;
				m_Obj[t_fm*10+3]=-2.0f;
				m_Obj[t_fm*10+4]=0.0f;
				m_Obj[t_fm*10+5]=bb_random.g_Rnd2(0.0f,80.0f);
				m_Obj[t_fm*10+6]=bb_random.g_Rnd2(2.0f,6.0f);
				m_Obj[t_fm*10+8]=8.0f;
			}
		}
		t_fl=25;
		if(m_GameType==2){
			t_fl=18;
		}
		if(m_GameType==3){
			t_fl=10;
		}
		m_c=0;
		for(t_fm=0;t_fm<=m_LevLong;t_fm=t_fm+1){
			if(m_Map[t_fm*10+1]==1){
				m_c+=1;
			}
		}
		// Map column the player is currently over
		t_fy=(int)(m_plr[1]/32.0f%(float)m_LevLong);
		if(t_fy<0){
			t_fy+=m_LevLong;
		}
		// Adds marks until m_c exceeds t_fl, so it ends with t_fl+1 marked columns and always adds
		// at least one. It only returns once enough unmarked columns with m_Map[x*10]>0 lie more
		// than 28 columns from the player.
		while(true){
			t_fx=(int)bb_random.g_Rnd2(0.0f,(float)m_LevLong);
			if(m_Map[t_fx*10]>0 && m_Map[t_fx*10+1]==0 && bb_math.g_Abs(t_fx-t_fy)>28){
				m_c+=1;
				m_Map[t_fx*10+1]=1;
				if(m_c>t_fl){
					return 0;
				}
			}
		}
	}
	final public int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		// -3717 means "use a random value"
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff+0]=(float)t_ftype;
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// Direction 0 points straight up, since y grows downward.
			m_Part[t_ff+3]=t_fpower*(float)Math.sin(bb_std_lang.D2R*t_fdirection);
			m_Part[t_ff+4]=-t_fpower*(float)Math.cos(bb_std_lang.D2R*t_fdirection);
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)t_fink;
			m_Part[t_ff+9]=(float)p_Rand(0.0f,255.0f);
		}
		return 0;
	}
	final public int p_Ink(int t_fn,int t_fd){
		float t_fr=0.3f;
		float t_fg=0.3f;
		float t_fb=0.3f;
		if(t_fn==1){
			t_fr=1.0f;
			t_fg=0.1f;
			t_fb=0.1f;
		}else{
			if(t_fn==2){
				t_fr=1.0f;
				t_fg=0.5f;
				t_fb=0.1f;
			}else{
				if(t_fn==3){
					t_fr=1.0f;
					t_fg=1.0f;
					t_fb=0.1f;
				}else{
					if(t_fn==4){
						t_fr=0.1f;
						t_fg=1.0f;
						t_fb=0.1f;
					}else{
						if(t_fn==5){
							t_fr=0.1f;
							t_fg=1.0f;
							t_fb=1.0f;
						}else{
							if(t_fn==6){
								t_fr=0.1f;
								t_fg=0.1f;
								t_fb=1.0f;
							}else{
								if(t_fn==7){
									t_fr=0.5f;
									t_fg=0.1f;
									t_fb=1.0f;
								}else{
									if(t_fn==8){
										t_fr=1.0f;
										t_fg=0.1f;
										t_fb=0.5f;
									}else{
										if(t_fn==9){
											t_fr=1.0f;
											t_fg=1.0f;
											t_fb=1.0f;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// t_fd scales the colour, so 0 gives black. Example: p_Ink(2,1) gives 255, 127.5, 25.5.
		// Indexes outside 1 to 9 get grey 0.3.
		t_fr=t_fd*t_fr*255.0f;
		t_fg=t_fd*t_fg*255.0f;
		t_fb=t_fd*t_fb*255.0f;
		if(t_fr<0.0f){
			t_fr=0.0f;
		}
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg<0.0f){
			t_fg=0.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb<0.0f){
			t_fb=0.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}
	final public int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff+0]=(float)t_fType;
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=t_fgx;
			m_Part[t_ff+4]=t_fgy;
			m_Part[t_ff+5]=(float)p_Rand(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
			// The +1 lets a life of 0 still show for about 100 frames.
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)t_fparam2;
			m_Part[t_ff+9]=(float)t_fparam;
		}
		return 0;
	}
	final public int p_Gimme(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	final public int p_Gimme2(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(98,t_fx,t_fy,0.0f,-0.5f,t_fScore,9,0);
		return 0;
	}
	int m_ID=0;
}
