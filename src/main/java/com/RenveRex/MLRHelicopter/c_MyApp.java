/*
 * Runs a side-scrolling helicopter game on a fixed virtual screen: each update reads keyboard,
 * pads, touch, mouse, iCade characters and the accelerometer into shared fields, then dispatches
 * on m_GameMode to the menu, the quit prompt, the start screen, level setup or the game, with
 * credits, options, badge notices and the game-over overlay layered on top. Nothing is drawn
 * during updates; p_DrawImg, p_Rect, p_Oval and p_Text append 15-float records to m_sprt, p_CLS2D
 * empties that list, and p_OnRender replays it in device pixels using the scale and overscan it
 * derives. Assets load one per update through p_Loader while m_J_Loader is above 0, and the game
 * screens wait until it returns to 0. Settings, badge flags and score tables are stored as one
 * pipe-separated string with a checksum per block, written by p_Save and checked by p_Load. Many
 * methods share scratch fields such as m_n, m_m, m_x and m_y, so their values do not survive a
 * call into another method.
 */
package com.RenveRex.MLRHelicopter;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	/**
	 * Music player used only when bb_.g_HasMusic is 1; p_OnCreate initialises it, p_OnUpdate and
	 * p_OnRender keep it alive each frame, and p_GameOver stops it.
	 */
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	/**
	 * Asset scale factor 1, 2 or 4 chosen from the device size; image files load with an -hd or
	 * -hd2 suffix at that multiple, and m_J_RetinaD holds the reciprocal so drawn sizes stay in
	 * virtual units.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	/**
	 * Loaded images by slot number; p_OnRender skips a slot that is still null, so a sprite queued
	 * before its image has loaded draws nothing.
	 */
	c_Image[] m_img=new c_Image[100];
	/**
	 * Three ints per image slot: width, height and frame count. For images these are pixel sizes
	 * already multiplied by m_J_Retina; for the font slot they are the glyph advance and line
	 * height in virtual units, which p_Text reads.
	 */
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Badge notices: p_ShowBadges shows up to 13 of these slots, m_BadgeGet holding the badge
	 * number and m_BadgeTick the frame counter of its slide.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * One flag per badge, saved by p_Save as 8 words of 32 bits.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual button states indexed by control code (0, 3, 5 and 8 the directions, 10 to 17
	 * actions, 19 back). A value of 1 lasts one pass of the game logic and is cleared late in
	 * p_OnUpdate; a value of 2, set from iCade characters, stays until the matching release
	 * character arrives.
	 */
	int[] m_but=new int[20];
	/**
	 * Saved settings: index 5 is the sound mode (0 off, 1 effects and music, 2 effects, 3 music),
	 * 10 and 11 the d-pad position, 12 the d-pad size in tenths, 14 the overscan margin and 17
	 * which side of the screen steers.
	 */
	int[] m_Set=new int[25];
	/**
	 * Score storage: entries 0 to 29 are three sorted top-ten tables, one per game type, and
	 * entries 30 to 59 three lists of the last ten scores, newest first; a game type's offset is
	 * (type-1)*10.
	 */
	int[] m_High=new int[150];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	/**
	 * Sprite queue of up to 2500 records of 15 floats: slot 0 image number or shape code, 1 and 2
	 * position, 3 rotation, 4 and 5 scale or size, 6 frame, 7 alpha, 10 to 12 colour, 13 blend.
	 * m_sprtup counts the floats in use.
	 */
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Pointer position in virtual units; m_mwx and m_mwy keep the previous update's values, so
	 * their difference is one frame's drag distance.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Per-touch state for 10 slots, rebuilt every update: m_td is 1 while down, and m_tx and m_ty
	 * hold the virtual position, or -3717 when up, which keeps idle slots out of every hit test.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Pointer latch: set to 1 (or 2 while the menu is dragged) once a press has been used, and
	 * cleared in p_OnUpdate only when no pointer or touch is down, so one press triggers one
	 * action.
	 */
	int m_mdis=0;
	int m_mdel=0;
	/**
	 * Key latch: set after a key or pad press is acted on and cleared only when none of the polled
	 * controls is held.
	 */
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	float m_BarWide=.0f;
	int m_mrot=0;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=.0f;
	float m_MenuPush=.0f;
	float m_MenuScrollAim=.0f;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_MenuFocus=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	/**
	 * Player record: 1 and 2 current position, 3 and 4 target position, 5 and 6 shown and target
	 * tilt, 7 animation counter, 8 and 9 screen position, 10 to 94 a chain of 17 nodes of 5 floats
	 * (x, y, carried flag), 200 carried load, 201 and 202 the fire cooldown and its next length.
	 */
	float[] m_plr=new float[512];
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	/**
	 * Index of the last star in use; star loops run 0 to m_MostStars inclusive, so 100 means 101
	 * stars.
	 */
	int m_MostStars=100;
	/**
	 * Ten floats per star: 0 frame, 1 and 2 position, 3 speed factor that doubles as alpha, 5
	 * angle, 6 angle step.
	 */
	float[] m_Star=new float[5100];
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=.0f;
	float m_ControlX2=.0f;
	int m_EndofGame=0;
	/**
	 * Index of the last particle slot scanned, inclusive like m_MostStars.
	 */
	int m_MostParticles=250;
	/**
	 * Ten floats per particle: 0 type (0 free), 1 and 2 world position, 3 and 4 velocity, 5 angle,
	 * 6 spin, 7 remaining life used as alpha, 8 ink colour, 9 frame or the number a text particle
	 * shows.
	 */
	float[] m_Part=new float[5100];
	int m_GameRot=0;
	/**
	 * 501 objects of 10 floats: 0 type (0 free, 1 enemy, 2 enemy shot, 3 player shot, 12
	 * explosion), 1 and 2 world position, 3 and 4 velocity, 5 animation counter, 6 its step, 7
	 * countdown timer, 8 enemy hit points.
	 */
	float[] m_Obj=new float[5120];
	int m_f=0;
	int m_LevLong=0;
	int m_p=0;
	/**
	 * Ten ints per terrain column: 0 ground height in steps of 16 units (0 is no ground), 1 set to
	 * 1 while a pickup sits on the column. Column n starts at world x n*32 and its top is at y
	 * -height*16.
	 */
	int[] m_Map=new int[5000];
	int m_Level=0;
	int m_Health=0;
	int m_tspin=0;
	int m_q=0;
	int m_wave=0;
	int m_ID=0;
	int m_ShowScore=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_e=0;
	int m_z=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_OptionsIn=0;
	/**
	 * Latches used inside the options panel, because p_OptionBox forces m_kdis and m_mdis to 1
	 * every frame to keep the screens behind it from reacting.
	 */
	int m_Okdis=0;
	int m_Omdis=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	/**
	 * Accelerometer reading relative to the calibrated level, with m_J_AXU and m_J_AYU as the
	 * smoothed copies drawn as the tilt dot.
	 */
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	/**
	 * Chains to the base constructor and returns this, so creation fits in one expression as in
	 * m_MusicPlayer's initialiser.
	 */
	public final c_MyApp m_MyApp_new()
	{
		super.m_App_new();
		return this;
	}
	/**
	 * Loads image slot t_fi from t_file plus a resolution suffix and .png, with frame size scaled
	 * by m_J_Retina, and records the scaled size and frame count in m_imgd. Example: Retina 2 and
	 * "gfx" at 32 by 32 load gfx-hd.png with 64 by 64 frames and store 64, 64, 16.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags)
	{
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-frame bitmap font into slot t_fi and makes it the current font. Unlike
	 * p_LoadImg, m_imgd gets t_fw and t_fh, the glyph advance and line height in virtual units,
	 * not the pixel size of the 16 by 16 cells.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh)
	{
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Resets the clear colour to opaque black, picks the asset scale from the device size, loads
	 * the logo and font the loading screen needs, and sets m_J_Loader to 1 so p_OnUpdate hands
	 * over to p_Loader for everything else.
	 */
	public final int p_Reload()
	{
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// A device side above 630 pixels selects double-size assets and above 1230 quadruple; a
		// 1024 by 768 device gets 2 and 0.5, a 1920 by 1080 device 4 and 0.25.
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Parses the saved state string into m_Set, m_Badge and m_High, moving through the fields with
	 * the index m_c. Each block is read only when enough fields remain, and a block whose checksum
	 * fails is zeroed rather than kept.
	 */
	public final int p_Load()
	{
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		// Fields come in the order p_Save writes them: 25 settings, their checksum, 8 badge words,
		// their sum, then three groups of 20 score values each followed by a checksum.
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// Settings block: 25 values followed by a weighted checksum
		if(t_bits.length>24){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim());
				// Each setting is weighted by its index; with m_Set[5]=1, m_Set[10]=64 and the
				// rest 0 the checksum is 5+640=645.
				t_sum+=m_Set[m_n]*m_n;
				m_n+=1;
			}
			m_c+=25;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// On a mismatch all 25 settings are cleared and sound mode 1 restored, the same
			// defaults p_OnCreate sets before loading.
			if(t_sum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				while(m_n<=24){
					m_Set[m_n]=0;
					m_n+=1;
				}
				m_Set[5]=1;
			}
			m_v=0;
		}
		// Settings left at 0 by a missing or rejected block are raised here: the d-pad position to
		// at least 64, a d-pad size below 8 to 10, and an overscan below 1 to 64.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// The saved overscan margin only takes effect when bb_.g_isOuya is 1; otherwise the margin
		// is 0 and m_Set[14] is pinned to 1.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block: 8 words of 32 bit flags followed by their sum
		if(t_bits.length>m_c+8){
			// Badge words are summed without weights, and bit b of word w sets m_Badge[w*32+b];
			// words 5, 0, 0, ... give badges 0 and 2 and a sum of 5.
			t_sum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					m_Badge[m_b+m_w*32]=(((m_v>>m_b)&1)!=0);
					m_b+=1;
				}
				t_sum+=m_v;
				m_w+=1;
			}
			m_c+=8;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			// A wrong sum clears every badge rather than keeping a partial set.
			if(t_sum!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				while(m_b<=255){
					m_Badge[m_b]=false;
					m_b+=1;
				}
			}
		}
		// Three highscore tables, each with 10 pairs of values and a checksum
		m_g=0;
		// Each game type's group is read only if more than m_c+20 fields remain, so a short string
		// keeps the zeroed tables from p_OnCreate for the missing types.
		while(m_g<=2){
			if(t_bits.length>m_c+20){
				t_sum=0;
				m_h=0;
				while(m_h<=9){
					// Fields alternate: a top-ten value, then the matching entry of the last-ten
					// list at index +30.
					m_High[m_g*10+m_h]=Integer.parseInt(t_bits[m_c+m_h*2].trim());
					// Top values are weighted h+4 and recent ones g+h+3; for table 0 with a top
					// score of 100 and a recent score of 50 in position 0 and zeros elsewhere, the
					// checksum is 100*4+50*3=550.
					t_sum+=m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+30]=Integer.parseInt(t_bits[m_c+m_h*2+1].trim());
					t_sum+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
					m_h+=1;
				}
				m_c+=20;
				m_v=Integer.parseInt(t_bits[m_c].trim());
				m_c+=1;
				if(t_sum==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				// A bad checksum zeroes only that game type's two lists.
				if(t_sum!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					while(m_h<=9){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+30]=0;
						m_h+=1;
					}
				}
			}
			m_g+=1;
		}
		return 0;
	}
	/**
	 * Runs once at start-up: sets 60 updates per second, initialises the optional music player,
	 * picks the asset scale through p_Reload, resets badges, buttons, settings and scores to
	 * defaults, and then lets p_Load overwrite them from saved state. p_Load must come after the
	 * defaults, since the blocks it cannot read or rejects keep what was set here.
	 */
	@Override
	public final int p_OnCreate()
	{
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_graphics.g_DeviceWidth();
		m_J_WH=bb_graphics.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		// m_MenuIn starts at -32 so the menu slides in; m_PausedMove -1 and m_PausedIn -64 leave
		// the pause panel fully hidden.
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		while(m_n<=14){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n+=1;
		}
		m_n=0;
		while(m_n<=127){
			m_Badge[m_n]=false;
			m_n+=1;
		}
		m_n=0;
		while(m_n<=18){
			m_but[m_n]=0;
			m_n+=1;
		}
		m_n=0;
		while(m_n<=24){
			m_Set[m_n]=0;
			m_n+=1;
		}
		// Sound mode 1, effects and music, is the default when no settings are loaded.
		m_Set[5]=1;
		m_n=0;
		while(m_n<=30){
			m_High[m_n]=0;
			m_n+=1;
		}
		p_Load();
		m_n=0;
		// The channel table is filled last; p_PlaySFX looks its channels up through it.
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n+=1;
		}
		return 0;
	}
	/**
	 * Maps 33 logical channel numbers to audio channels; p_OnCreate fills it with the identity,
	 * and p_PlaySFX rotates through the first 24 entries.
	 */
	int[] m_chan=new int[33];
	/**
	 * Replays the sprite queue built by the last update: fills the screen with the clear colour,
	 * derives the scale from device size, overscan and the raw virtual size, updates the virtual
	 * size bb_.g_jscrw and bb_.g_jscrh and the orientation, then draws each record in device
	 * pixels. Drawing leaves m_sprtup unchanged, so the same list is drawn again until the next
	 * update rebuilds it.
	 */
	@Override
	public final int p_OnRender()
	{
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		// Render rate is 1000 divided by the milliseconds since the last render, skipped when no
		// time has passed so there is no division by zero; m_fpsra averages it with weight 9 to 1,
		// so 60 and a new 30 give 57.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The fill overhangs the device by one pixel on every side so no edge is left unpainted.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.g_DeviceWidth()+2),(float)(bb_graphics.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A device size change restarts the loader, which reloads every asset at the scale for the
		// new size.
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_graphics.g_DeviceWidth();
			m_J_WH=bb_graphics.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		// The scale maps virtual units to pixels inside the overscan margin on both sides;
		// t_rscaleX and t_rscaleY are the same ratios without the margin.
		m_scaleX=((float)(bb_graphics.g_DeviceWidth())-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		m_scaleY=((float)(bb_graphics.g_DeviceHeight())-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=(float)(bb_graphics.g_DeviceWidth())/bb_.g_rawscrw;
		float t_rscaleY=(float)(bb_graphics.g_DeviceHeight())/bb_.g_rawscrh;
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// The larger of the two scales is used on both axes, ties keeping r at 1. A 1280 by 720
		// device with a 640 by 480 raw size gives 2 and 1.5, so both become 2 and the virtual
		// screen is 640 by 360.
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		// With r 2 the virtual height equals the raw height and the width follows the device's
		// aspect ratio; with r 1 the virtual width equals the raw width.
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_graphics.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_graphics.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_graphics.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_graphics.g_DeviceHeight())/t_rscaleX;
		}
		// A 640-wide raw screen that comes out under 400 high is widened to 800 by 600, taking
		// effect on the next render; the 640 by 360 case above becomes 800 by 450.
		if(bb_.g_rawscrw==640.0f){
			if(bb_.g_jscrh<400.0f){
				bb_.g_rawscrw=800.0f;
				bb_.g_rawscrh=600.0f;
			}
		}
		// Orientation is 1 when the virtual screen is at least as wide as it is tall, 0 when it is
		// taller.
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// The vertical overscan offset is the horizontal margin scaled by the device's
		// height-to-width ratio; a margin of 64 on a 1920 by 1080 device gives 36.
		float t_o2=bb_.g_overscan*((float)(bb_graphics.g_DeviceHeight())/(float)(bb_graphics.g_DeviceWidth()));
		// Each queued sprite takes 15 floats; a negative first value selects rect, ellipse or line
		if(m_sprtup>0){
			m_n=0;
			// Walks the queue one 15-float record at a time, stopping after the last full record.
			while(m_n<=m_sprtup-15){
				// Alpha and colour are applied before the kind is tested, so shapes and images
				// both honour them.
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				float t_kind=m_sprt[m_n];
				// Shape codes -3717, -3716 and -3715 draw a rectangle, an ellipse or a line to the
				// point stored in slots 4 and 5; only images receive the rotation from slot 3.
				if(t_kind==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(t_kind==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(t_kind==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_o2);
						}else{
							// Any other non-negative value is an image slot; its scale is
							// multiplied by m_J_RetinaD so frames loaded at 2 or 4 times size draw
							// at their virtual size, and then by the screen scale.
							if(m_sprt[m_n]>-1.0f && m_img[(int)(m_sprt[m_n])]!=null){
								bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
							}
						}
					}
				}
				m_n+=15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Turns iCade character input on (1) or off (0). Enabling drains characters already waiting so
	 * stale ones are not read as presses; disabling clears buttons 0 to 18 so nothing stays held
	 * from a character whose release never comes.
	 */
	public final int p_iCade(int t_fn)
	{
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			while(m_n<=18){
				m_but[m_n]=0;
				m_n+=1;
			}
		}
		return 0;
	}
	/**
	 * Builds the pipe-separated state string in the order and with the weights p_Load checks, then
	 * passes it to bb_app.g_SaveState. A change to the layout or a weight has to be made in both
	 * methods, or saved data fails its checksum and is zeroed on the next load.
	 */
	public final int p_Save()
	{
		String t_out="";
		int t_sum=0;
		m_n=0;
		while(m_n<=24){
			t_out=t_out+String.valueOf(m_Set[m_n])+"|";
			t_sum+=m_Set[m_n]*m_n;
			m_n+=1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		m_w=0;
		while(m_w<=7){
			m_v=0;
			m_b=0;
			while(m_b<=31){
				// Packs 32 badge flags into one int, flag b at bit b; flag 31 sets the sign bit
				// and gives a negative number, which Integer.parseInt reads back unchanged.
				m_v+=(m_Badge[m_w*32+m_b]?1:0)<<m_b;
				m_b+=1;
			}
			t_out=t_out+String.valueOf(m_v)+"|";
			t_sum+=m_v;
			m_w+=1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		m_g=0;
		// t_sum restarts after each table so each of the three score groups carries its own
		// checksum.
		while(m_g<=2){
			m_h=0;
			while(m_h<=9){
				t_out=t_out+String.valueOf(m_High[m_g*10+m_h])+"|";
				t_sum+=m_High[m_g*10+m_h]*(m_h+4);
				t_out=t_out+String.valueOf(m_High[m_g*10+m_h+30])+"|";
				t_sum+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
				m_h+=1;
			}
			t_out=t_out+String.valueOf(t_sum)+"|";
			t_sum=0;
			m_g+=1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * When the app is backgrounded: turns iCade off, puts in-game modes (10 and above) into the
	 * pause menu with the panel fully shown and leaves other modes unpaused, slows updates to 5
	 * per second and saves state.
	 */
	@Override
	public final int p_OnSuspend()
	{
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Applies the same pause rule as p_OnSuspend, so a game in progress comes back paused,
	 * restores 60 updates per second and turns iCade input off again.
	 */
	@Override
	public final int p_OnResume()
	{
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	/**
	 * Does nothing; p_OnUpdate calls it for the full-screen key and ignores the result.
	 */
	public final int p_FullscreenFlip()
	{
		return 0;
	}
	/**
	 * Returns the vertical axis of stick t_fStick on controller t_fController, or 0 for a negative
	 * controller number.
	 */
	public final float p_StickY(int t_fStick,int t_fController)
	{
		return t_fController>-1 ? bb_input.g_JoyY(t_fStick,t_fController) : 0.0f;
	}
	public final float p_StickX(int t_fStick,int t_fController)
	{
		return t_fController>-1 ? bb_input.g_JoyX(t_fStick,t_fController) : 0.0f;
	}
	// Returns non-zero when control t_fn is held on the keyboard, a touch button
	//  or controller t_fController (-1 checks keyboard and touch buttons only)
	//  t_fAllowStick==1 also accepts the left stick for the directions
	//
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController)
	{
		// Every match below returns 1 at once, except the iCade branch with no controller, where
		// codes 13 to 15 return the raw button value, which can be 2. Codes with no case,
		// including 16 and 17, return 0.
		int t_fout=0;
		// With a controller, each code accepts its keyboard keys, a pad button, the m_but entry of
		// the same index, and for the four directions the left stick past 0.4 when t_fAllowStick
		// is 1.
		if(t_fController>-1){
	
			if((bb_.g_iCadeControls)==0){
				switch(t_fn){
					case 0:
						if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || (bb_input.g_JoyDown(9,t_fController))!=0 || ((p_StickY(0,t_fController))<-0.4f && t_fAllowStick==1) || m_but[0]!=0)
						{
							return 1;
						}
						break;
					case 3:
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || (bb_input.g_JoyDown(8,t_fController))!=0 || ((p_StickX(0,t_fController))<-0.4f && t_fAllowStick==1) || m_but[3]!=0)
						{
							return 1;
						}
						break;
					case 5:
						if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || (bb_input.g_JoyDown(10,t_fController))!=0 || ((p_StickX(0,t_fController))>0.4f && t_fAllowStick==1) || m_but[5]!=0)
						{
							return 1;
						}
						break;
					case 8:
						if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || (bb_input.g_JoyDown(11,t_fController))!=0 || ((p_StickY(0,t_fController))>0.4f && t_fAllowStick==1) || m_but[8]!=0)
						{
							return 1;
						}
						break;
					case 10:
						if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || (bb_input.g_JoyDown(0,t_fController))!=0 || m_but[10]!=0)
						{
							return 1;
						}
						break;
					case 11:
						if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || (bb_input.g_JoyDown(1,t_fController))!=0 || m_but[11]!=0)
						{
							return 1;
						}
						break;
					case 12:
						if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || (bb_input.g_JoyDown(2,t_fController))!=0 || m_but[12]!=0)
						{
							return 1;
						}
						break;
					case 13:
						if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || (bb_input.g_JoyDown(3,t_fController))!=0 || m_but[13]!=0)
						{
							return 1;
						}
						break;
					case 14:
						if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || (bb_input.g_JoyDown(4,t_fController))!=0 || m_but[14]!=0)
						{
							return 1;
						}
						break;
					case 15:
						if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || (bb_input.g_JoyDown(5,t_fController))!=0 || m_but[15]!=0)
						{
							return 1;
						}
						break;
					// Code 99 is back: with bb_.g_isOuya 0 it accepts keys, pad buttons 6, 7 and
					// 14 and m_but 16, 17 and 19; with bb_.g_isOuya 1 it returns only m_but[19],
					// which p_OnUpdate sets from pad button 14 hits.
					case 99:
						if(bb_.g_isOuya==0){
							if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || (bb_input.g_JoyDown(6,t_fController))!=0 || (bb_input.g_JoyDown(7,t_fController))!=0 || (bb_input.g_JoyDown(14,t_fController))!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
							{
								return 1;
							}
						}else if(bb_.g_isOuya==1){
							return m_but[19];
						}
						break;
				}
			}
			// With iCade on, the stick is not consulted and fewer keys are accepted; the pad
			// buttons and m_but entries still count.
			if((bb_.g_iCadeControls)==1){
				switch(t_fn){
					case 0:
						if(bb_input.g_KeyDown(38)!=0 || (bb_input.g_JoyDown(9,t_fController))!=0 || m_but[0]!=0)
						{
							return 1;
						}
						break;
					case 3:
						if(bb_input.g_KeyDown(37)!=0 || (bb_input.g_JoyDown(8,t_fController))!=0 || m_but[3]!=0)
						{
							return 1;
						}
						break;
					case 5:
						if(bb_input.g_KeyDown(39)!=0 || (bb_input.g_JoyDown(10,t_fController))!=0 || m_but[5]!=0)
						{
							return 1;
						}
						break;
					case 8:
						if(bb_input.g_KeyDown(40)!=0 || (bb_input.g_JoyDown(11,t_fController))!=0 || m_but[8]!=0)
						{
							return 1;
						}
						break;
					case 10:
						if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || (bb_input.g_JoyDown(0,t_fController))!=0 || m_but[10]!=0)
						{
							return 1;
						}
						break;
					case 11:
						if(bb_input.g_KeyDown(17)!=0 || (bb_input.g_JoyDown(1,t_fController))!=0 || m_but[11]!=0)
						{
							return 1;
						}
						break;
					case 12:
						if(bb_input.g_KeyDown(16)!=0 || (bb_input.g_JoyDown(2,t_fController))!=0 || m_but[12]!=0)
						{
							return 1;
						}
						break;
					case 13:
						if((bb_input.g_JoyDown(3,t_fController))!=0 || m_but[13]!=0)
						{
							return 1;
						}
						break;
					case 14:
						if((bb_input.g_JoyDown(4,t_fController))!=0 || m_but[14]!=0)
						{
							return 1;
						}
						break;
					case 15:
						if((bb_input.g_JoyDown(5,t_fController))!=0 || m_but[15]!=0)
						{
							return 1;
						}
						break;
					case 99:
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || (bb_input.g_JoyDown(7,t_fController))!=0 || (bb_input.g_JoyDown(6,t_fController))!=0 || (bb_input.g_JoyDown(14,t_fController))!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
						{
							return 1;
						}
						break;
				}
			}
		}
		// Controller -1 checks only keyboard keys and m_but, never a pad or stick.
		if(t_fController==-1){
			if((bb_.g_iCadeControls)==0){
				switch(t_fn){
					case 0:
						if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0)
						{
							return 1;
						}
						break;
					case 3:
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0)
						{
							return 1;
						}
						break;
					case 5:
						if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0)
						{
							return 1;
						}
						break;
					case 8:
						if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0)
						{
							return 1;
						}
						break;
					case 10:
						if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0)
						{
							return 1;
						}
						break;
					case 11:
						if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0)
						{
							return 1;
						}
						break;
					case 12:
						if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0)
						{
							return 1;
						}
						break;
					case 13:
						if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0)
						{
							return 1;
						}
						break;
					case 14:
						if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0)
						{
							return 1;
						}
						break;
					case 15:
						if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0)
						{
							return 1;
						}
						break;
					case 99:
						if(bb_.g_isOuya==0){
							if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
							{
								return 1;
							}	
						}else if(bb_.g_isOuya==1){
							return m_but[19];
						}
						break;
				}
			}
			if((bb_.g_iCadeControls)==1){
				switch(t_fn){
					case 0:
						if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0)
						{
							return 1;
						}
						break;
					case 3:
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0)
						{
							return 1;
						}
						break;
					case 5:
						if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0)
						{
							return 1;
						}
						break;
					case 8:
						if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0)
						{
							return 1;
						}
						break;
					case 10:
						if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0)
						{
							return 1;
						}
						break;
					case 11:
						if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0)
						{
							return 1;
						}
						break;
					case 12:
						if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0)
						{
							return 1;
						}
						break;
					case 13:
						t_fout=m_but[13];
						break;
					case 14:
						t_fout=m_but[14];
						break;
					case 15:
						t_fout=m_but[15];
						break;
					case 99:
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
						{
							return 1;
						}
						break;
				}
			}
		}
		return t_fout;
	}
	// sums p_PlayKey over controllers 0 to 3
	//returns non-zero when the control is held on any of them
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		// Keyboard and m_but are checked inside each of the four calls, so one held key with no
		// pad gives 4; callers only compare the total with zero.
		int t_fout=0;
		int t_fstick=0;
		for(t_fstick=0;t_fstick<=3;t_fstick+=1){
			
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores the state that queued records copy: unit scale, no rotation, opaque white and blend
	 * 1. Later records use these until p_SetSize, p_SetRot, p_SetCol or p_Alpha change them.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;

		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a frame's drawing: resets the clip box to the virtual screen, sets the clear colour,
	 * resets draw state and empties the sprite queue. Each screen that draws first has to call it,
	 * or the previous update's records stay queued and the list keeps growing until p_DrawImg's
	 * capacity test drops new ones.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// A red value of -3717 or less keeps the current clear colour.
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	public final int p_SetRot(float t_fr){
		
		// Stored negated; queued records keep the negated value, and p_Text negates it again when
		// it works out the direction of a line of text.
		m_J_Rot=-t_fr;
		return 0;
	}
	/**
	 * Sets both scales to t_fx unless t_fy is above -3717, which then becomes the vertical scale;
	 * p_SetSize(2,-3717) is a uniform 2, p_SetSize(3,2.5) is wider than tall.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	// queue an image on the sprite list for drawing
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		
		// The test leaves room for a whole 15-float record in the 37500-float array; when full,
		// the image is skipped for this frame. Slots 8, 9 and 14 are not written and p_OnRender
		// does not read them.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
		
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Sets the colour for later records; alpha changes only when t_fa is above -3717, so callers
	 * pass -3717 to keep the alpha set earlier, for example by p_Alpha.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	// Draw a rectangle
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		
		
		// Queues a rectangle with shape code -3717; slots 4 and 5 hold width and height in virtual
		// units rather than scale factors, and p_OnRender does not apply the stored rotation.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717.0f;
		
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	// Similar to p_DrawImg but it checks for a pointer pressed over the image
	//  returns 1 when pressed
	//
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		// The hit box is the image frame centred on the point: half its width is the stored width
		// times m_J_RetinaD times the current scale times 0.5. Icons at Retina 2 are stored 64
		// wide, so at scale 2 touches within 32 units of the centre count.
		int t_fn=0;
		// draw the image
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		// check each touch pointer (up to 10)
		for(t_fn=0;t_fn<=9;t_fn+=1){
			if(m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
				// A touch counts only while a pointer is down, so the result is 1 on every frame
				// the finger stays on the image; callers use m_mdis to act once per press.
				if(m_mdAll>0){
					m_o=1;
				}
			}
		}
		// The result is also left in m_o, a field other methods reuse as scratch.
		return m_o;
	}
	// play a sound effect on the next channel
	// variables: rate,volume,pan
	//returns 0
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		// Effects play only in sound modes 1 and 2. Each call takes the next of 24 channels in
		// turn and stops what was playing there, so at most 24 effects overlap and a 25th cuts off
		// the oldest.
		if((m_Set[5])==1 || (m_Set[5])==2){
			// go to the next channel (up to 24)
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			// start the sound
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			// adjust it's pitch
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			// adjust volume
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			// adjust the pan
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	// print on the screen
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
		// A space is put in front of the text; the measuring loop stops one character before the
		// end of the padded string, so it covers that space and all but the last real character.
		t_ftxt=" "+t_ftxt;
		int t_fl=0;
		int t_fv=0;
		int t_fwt=0;
		int t_fn=0;
		for(t_fn=0;t_fn<=t_ftxt.length()-2;t_fn=t_fn+1){
			t_fv=t_ftxt.charAt(t_fn)-32;
			float t_fw=0.0f;
			// Certain glyph indices (character code minus 32) get a wider or narrower advance than
			// the font's fixed width, giving proportional spacing; the same table appears in both
			// loops and they have to stay in step.
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			// The width accumulates as an int, truncated after each character; with the 7-unit
			// font at scale 2 each plain glyph adds 14.
			t_fwt=(int)(t_fwt+(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
		}
		// t_fc aligns along the line and t_fcy across it. With no rotation, x moves left by half
		// the measured width times t_fc (0 starts at x, 1 centres, 2 ends at x), and y moves up by
		// half a line times t_fcy-1 (1 leaves it, 0 moves down, 2 moves up).
		float t_fsx=t_fcy-1.0f;
		t_fx+=(float)(Math.sin(((-m_J_Rot-90.0f)*bb_std_lang.D2R)))*(float)(t_fwt)*(t_fc/2.0f);
		t_fy-=(float)(Math.cos(((-m_J_Rot-90.0f)*bb_std_lang.D2R)))*(float)(t_fwt)*(t_fc/2.0f);
		t_fx+=(float)(Math.sin((-m_J_Rot*bb_std_lang.D2R)))*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fsx/2.0f);
		t_fy-=(float)(Math.cos((-m_J_Rot*bb_std_lang.D2R)))*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fsx/2.0f);
		// The aligned start point is kept so each new line can be placed from it.
		float t_fsx2=t_fx;
		float t_fsy=t_fy;
		float t_fw2=0.0f;
		for(t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
			t_fv=t_ftxt.charAt(t_fn)-32;
			t_fw2=0.0f;
			if(t_fv==77 || t_fv==87){
				t_fw2=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw2=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw2=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw2=-1.0f;
			}
			// a literal "\n" in the text starts a new line
			if((int)(t_ftxt.charAt(t_fn))=='\\'){
				// Both characters are consumed, t_fv becomes -32 so nothing is drawn and the pen
				// does not advance, and the pen moves to the start point plus the line count times
				// the line height in the direction below the text.
				if(t_fn+1<t_ftxt.length() && (int)(t_ftxt.charAt(t_fn+1))=='n'){
					t_fn=t_fn+1;
					t_fv=-32;
					t_fl+=1;
					t_fx=t_fsx2+(float)(Math.sin((((-m_J_Rot+180.0f)*bb_std_lang.D2R))))*((m_imgd[m_J_Font*3+1]+t_fw2)*m_J_Scale_Y*(float)(t_fl));
					t_fy=t_fsy-(float)(Math.cos((((-m_J_Rot+180.0f)*bb_std_lang.D2R))))*((m_imgd[m_J_Font*3+1]+t_fw2)*m_J_Scale_Y*(float)(t_fl));
				}
			}
			// Only glyph indices 1 to 127 are drawn; the space (0) and characters past the font's
			// frames advance the pen without a sprite.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font,t_fx,t_fy,(float)(t_fv));
			}
			if(t_fv>-32){
				// The pen advances along the rotated line by the glyph width plus its adjustment,
				// times the horizontal scale.
				t_fx+=(float)(Math.sin((((-m_J_Rot+90.0f)*bb_std_lang.D2R))))*((m_imgd[m_J_Font*3]+t_fw2)*m_J_Scale_X);
				t_fy-=(float)(Math.cos((((-m_J_Rot+90.0f)*bb_std_lang.D2R))))*((m_imgd[m_J_Font*3]+t_fw2)*m_J_Scale_X);
			}
		}
		return 0;
	}
	// pads t_fn on the left with t_ftxt to t_fd characters
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		// Builds t_fd+1 copies of the pad text, appends the number and keeps the last t_fd
		// characters: p_rstr(42,8,"0") gives "00000042". A number longer than t_fd loses its
		// leading digits. The loop counter is the shared m_n, left at t_fd+1.
		String t_fout=t_ftxt;
		for(m_n=1;m_n<=t_fd;m_n=m_n+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
// The main menu drawing and input, the high score handling, the quit prompt, the oval helper
// and the wait/start screen.
    public final int p_Alpha(float t_fa) {
        // Sets only the alpha for later records, leaving the colour as it is.
        m_J_A = t_fa;
        return 0;
    }

    /**
     * Builds the main menu each update while m_GameMode is 1: title art sliding in, the top and
     * recent score lists for the highlighted game type, four items on a scrolling strip (three
     * game types and an options cog), a play button and a logo that opens credits. Keys, pads,
     * taps and drags move m_MenuSelect; confirming either sets m_GameMode to 11, so p_LoadGame
     * runs on the next update, or opens the options panel.
     */
    public final int p_Menu() {
        p_CLS2D(0.0f, 0.0f, 80.0f, 1.0f);
        // Adding 0.25 and truncating toward zero raises a negative value by 1 per frame (-32
        // becomes -31), so the slide-in takes 32 frames; the offsets below multiply m_MenuIn by
        // 16, 12 or 4.
        if (m_MenuIn < 0) {
            m_MenuIn = (int) ((float) m_MenuIn + 0.25f);
        }
        m_BarWide = 140.0f;
        // With no latch set, back calls bb_std_lang.error when bb_.g_isOuya is 0, and opens the
        // quit prompt (mode 4) when it is 1.
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
            bb_std_lang.error("");
        }
        if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(99, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
            m_GameMode = 4;
            m_kdis = 1;
            m_mdis = 1;
        }
        // m_mrot cycles 0 to 58 in steps of 2; divided by 6 and taken mod 10 it picks one of 10
        // frames for the sprite beside the logo.
        m_mrot = (m_mrot + 2) % 60;
        p_ResetDraw();
        p_SetSize(3.0f, -3717.0f);
        p_DrawImg(99, bb_.g_jscrw / 2.0f, (bb_.g_jscrh / 2.0f) + ((float) (m_MenuIn * 16)), 0.0f);
        p_SetSize(2.0f, -3717.0f);
        p_DrawImg(98, bb_.g_jscrw * 0.4f, (bb_.g_jscrh * 0.2f) + ((float) (m_MenuIn * 12)), 0.0f);
        p_SetSize(2.0f, -3717.0f);
        p_DrawImg(1, (bb_.g_jscrw * 0.4f) - 116.0f, (bb_.g_jscrh * 0.2f) + ((float) (m_MenuIn * 12)) + 8.0f, (float) ((this.m_mrot / 6) % 10));
        p_SetCol(0.0f, 0.0f, 0.0f, 0.4f);
        p_Rect((bb_.g_jscrw - this.m_BarWide) - ((float) (m_MenuIn * 4)), 0.0f, this.m_BarWide, bb_.g_jscrh);
        p_ResetDraw();
        p_SetCol(255.0f, 255.0f, 255.0f, 0.75f);
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 200.0f, 100.0f, 1.0f);
        p_SetSize(1.5f, -3717.0f);
        // m_g is the offset of this game type's table in m_High here, and is set to 88 further
        // down as the item spacing.
        this.m_g = (this.m_GameType - 1) * 10;
        // Line height in virtual units is the font's line height times the current scale; 10 at
        // scale 1.5 gives 15.
        this.m_t = (int) (((float) m_imgd[(this.m_J_Font * 3) + 1]) * m_J_Scale_Y);
        // The number of score rows fits the space between the two lists: a 450-high screen leaves
        // 450-90-225=135 units, which at 15 per line is 9 rows titled "Top 9". The count is kept
        // between 1 and 10.
        this.m_s = (int) ((bb_.g_jscrh - 90.0f) - (bb_.g_jscrh / 2.0f));
        this.m_l = this.m_s / this.m_t;
        if (this.m_l < 1) {
            this.m_l = 1;
        }
        if (this.m_l > 10) {
            this.m_l = 10;
        }
        String t_ftxto = "Top " + String.valueOf(this.m_l);
        if (this.m_l == 1) {
            t_ftxto = "Highscore";
        }
        this.m_m = 0;
        while (this.m_m <= this.m_l - 1) {
            // Each score goes on its own line through the two-character newline marker p_Text
            // understands, padded to 11 characters so the numbers line up on the right.
            t_ftxto = (t_ftxto + "\\n") + p_rstr(this.m_High[this.m_g + this.m_m], 11, " ");
            this.m_m++;
        }
        // The score lists are hidden while any overlay is open or the options cog is selected.
        if (this.m_CreditsOn == 0 && this.m_BadgesOn == 0 && this.m_OptionsOn == 0 && this.m_MenuSelect < 4) {
            p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - ((float) (m_MenuIn * 4))), 60.0f, t_ftxto, 0.0f, 0.0f);
        }
        p_SetCol(200.0f, 255.0f, 100.0f, 1.0f);
        p_SetSize(1.5f, -3717.0f);
        // Adding 30 moves to the last-ten list of the same game type.
        this.m_g += 30;
        t_ftxto = "Last " + String.valueOf(this.m_l);
        if (this.m_l == 1) {
            t_ftxto = "Last";
        }
        this.m_m = 0;
        while (this.m_m <= this.m_l - 1) {
            t_ftxto = (t_ftxto + "\\n") + p_rstr(this.m_High[this.m_g + this.m_m], 11, " ");
            this.m_m++;
        }
        if (this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0 && this.m_MenuSelect < 4) {
            p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - ((float) (m_MenuIn * 4))), 20.0f + (bb_.g_jscrh / 2.0f), t_ftxto, 0.0f, 0.0f);
        }
        // Items are numbered 1 to 4, and out-of-range values such as the initial 0 snap to 1. Item
        // 4 is the options cog, which spins while selected; items 1 to 3 also set m_GameType.
        if (this.m_MenuSelect < 1 || this.m_MenuSelect > 4) {
            this.m_MenuSelect = 1;
        }
        if (this.m_MenuSelect == 4) {
            this.m_CogSpin += 0.5f;
        }
        // 88 units separate neighbouring items; a scroll aim of -(n-1)*88 brings item n to the
        // anchor point.
        this.m_g = 88;
        if (this.m_MenuSelect < 4) {
            this.m_GameType = this.m_MenuSelect;
        }
        // A released pointer ends the drag push.
        if (this.m_mdAll == 0) {
            this.m_MenuPush = 0.0f;
        }
        // Momentum: the aim moves by m_MenuAccel, the scroll closes an eighth of its gap to the
        // aim each frame, and the acceleration drops to a fifth each frame and is zeroed under 3.
        // A flick of 30 moves the aim by 30, then 6, then stops.
        this.m_MenuScrollAim += this.m_MenuAccel;
        this.m_MenuScroll -= (this.m_MenuScroll - this.m_MenuScrollAim) / 8.0f;
        if (this.m_MenuAccel != 0.0f) {
            this.m_MenuAccel *= 0.2f;
        }
        if (bb_math.g_Abs2(this.m_MenuAccel) < 3.0f) {
            this.m_MenuAccel = 0.0f;
        }
        // On a landscape virtual screen (m_Orientation 1) the items run horizontally and scroll in
        // x; on a portrait one they run vertically. m_j and m_k mark the anchor point, and the
        // item nearest it becomes selected.
        this.m_MenuOrientation = 1 - this.m_Orientation;
        this.m_y = (int) ((bb_.g_jscrh * 0.6f) + this.m_MenuScroll);
        this.m_x = (int) ((bb_.g_jscrw - this.m_BarWide) / 2.0f);
        this.m_j = this.m_x;
        this.m_k = (int) (bb_.g_jscrh * 0.6f);
        if (this.m_MenuOrientation == 0) {
            this.m_y = (int) (bb_.g_jscrh * 0.65f);
            this.m_x = (int) (((bb_.g_jscrw - this.m_BarWide) * 0.5f) + this.m_MenuScroll);
            this.m_j = (int) ((bb_.g_jscrw - this.m_BarWide) * 0.5f);
            this.m_k = this.m_y;
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_b = 0;
        // m_c and m_d track the item closest to the anchor, and m_b lets the play button be drawn
        // only once.
        this.m_c = -1;
        this.m_d = 1024;
        if (this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            this.m_n = 1;
            while (this.m_n <= 4) {
                if (this.m_MenuOrientation == 1) {
                    // When the strip is dragged past its ends, the first or last item pushes the
                    // aim back 8 units per frame and becomes selected, pulling the list back into
                    // view.
                    if (this.m_n == 1 && ((float) this.m_y) > bb_.g_jscrh * 0.75f) {
                        this.m_MenuScrollAim -= 8.0f;
                        this.m_MenuSelect = this.m_n;
                    }
                    if (this.m_n == 4 && ((float) this.m_y) < bb_.g_jscrh * 0.45f) {
                        this.m_MenuScrollAim += 8.0f;
                        this.m_MenuSelect = this.m_n;
                    }
                }
                if (this.m_MenuOrientation == 0) {
                    if (this.m_n == 1 && ((float) this.m_x) > (bb_.g_jscrw - this.m_BarWide) * 0.75f) {
                        this.m_MenuScrollAim -= 8.0f;
                        this.m_MenuSelect = this.m_n;
                    }
                    if (this.m_n == 4 && ((float) this.m_x) < bb_.g_jscrw * 0.25f) {
                        this.m_MenuScrollAim += 8.0f;
                        this.m_MenuSelect = this.m_n;
                    }
                }
                p_SetSize(1.0f, -3717.0f);
                if (this.m_n == this.m_MenuSelect) {
                    p_SetSize(1.75f, -3717.0f);
                }
                p_SetRot(0.0f);
                // Distance from the anchor fades items: alpha drops by distance/480 to no less
                // than 0.5, so an item 240 units away draws at 0.5, while the selected item stays
                // opaque.
                float t_falpha = (float) Math.sqrt((float) (((this.m_x - this.m_j) * (this.m_x - this.m_j)) + ((this.m_y - this.m_k) * (this.m_y - this.m_k))));
                if (t_falpha < ((float) this.m_d)) {
                    this.m_d = (int) t_falpha;
                    this.m_c = this.m_n;
                }
                float t_falpha2 = t_falpha / 480.0f;
                if (t_falpha2 < 0.0f) {
                    t_falpha2 = 0.0f;
                }
                if (t_falpha2 > 0.5f) {
                    t_falpha2 = 0.5f;
                }
                p_Alpha(1.0f - t_falpha2);
                if (this.m_MenuSelect == this.m_n) {
                    p_Alpha(1.0f);
                }
                // Item n uses button frame n-1; the cog draws two counter-rotating layers under
                // frame 10.
                this.m_s = this.m_n - 1;
                if (this.m_n == 4) {
                    p_SetRot(0.0f - (this.m_CogSpin * 0.66f));
                    p_DrawImg(95, this.m_x, this.m_y, 8.0f);
                    p_SetRot(this.m_CogSpin * 0.33f);
                    p_DrawImg(95, this.m_x, this.m_y, 9.0f);
                    this.m_s = 10;
                    p_SetRot(this.m_CogSpin);
                }
                this.m_a = p_Button(95, (float) this.m_x, (float) this.m_y, this.m_s);
                // Tapping an item that is not selected only selects it and scrolls it to the
                // anchor; setting m_mdis keeps the same tap from also confirming it below, and
                // m_MenuFocus stops the nearest-item rule from overriding the choice until the
                // scroll settles.
                if (this.m_a != 0 && this.m_mdis == 0 && this.m_kdis == 0 && this.m_MenuSelect != this.m_n) {
                    this.m_MenuSelect = this.m_n;
                    this.m_MenuScrollAim = 0 - ((this.m_n - 1) * this.m_g);
                    this.m_MenuAccel = 0.0f;
                    this.m_MenuPush = 0.0f;
                    this.m_MenuFocus = this.m_n;
                    this.m_mdis = 1;
                    this.m_kdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                }
                // The play button, drawn once for the selected game item, adds its hit to m_a, so
                // a tap on it confirms like a second tap on the item.
                if (this.m_MenuSelect == this.m_n && this.m_n < 4 && this.m_b == 0) {
                    this.m_b++;
                    p_SetSize(3.0f, 2.5f);
                    p_SetCol(100.0f, 255.0f, 100.0f, 0.3f);
                    this.m_a += p_Button(97, bb_.g_jscrw - 70.0f, (bb_.g_jscrh - 48.0f) - ((float) (m_MenuIn * 4)), 3);
                    p_SetSize(1.0f, -3717.0f);
                    p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                }
                // Confirming a game type sets mode 11 so p_LoadGame builds the level on the next
                // update; confirming the cog opens options at the Back row.
                if (this.m_a != 0 && this.m_mdis == 0 && this.m_kdis == 0 && this.m_MenuSelect == this.m_n) {
                    if (this.m_MenuSelect < 4) {
                        this.m_GameType = this.m_MenuSelect;
                        this.m_GameMode = 11;
                        this.m_mdis = 1;
                        this.m_kdis = 1;
                        p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                    }
                    if (this.m_MenuSelect == 4) {
                        this.m_mdis = 1;
                        this.m_kdis = 1;
                        p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                        this.m_OptionsOn = 1;
                        this.m_OptionsSelect = 0;
                    }
                }
                if (this.m_MenuOrientation == 1) {
                    this.m_y += this.m_g;
                }
                if (this.m_MenuOrientation == 0) {
                    this.m_x += this.m_g;
                }
                this.m_n++;
            }
            // Without a pending focus, the item nearest the anchor becomes selected as the strip
            // scrolls, with a click on each change.
            if (this.m_c > -1 && this.m_c != this.m_MenuSelect && this.m_MenuFocus == 0) {
                this.m_MenuSelect = this.m_c;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
            // Focus is released once the scroll is within 32 units of its aim.
            if (bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 32.0f && this.m_MenuFocus > 0) {
                this.m_MenuFocus = 0;
            }
        }
        // Up or left selects the previous item, down or right the next; the latch allows one step
        // per press, and the strip scrolls the new item to the anchor.
        if ((p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0) && this.m_MenuSelect > 1 && this.m_kdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            this.m_kdis = 1;
            this.m_MenuSelect--;
            this.m_MenuFocus = this.m_MenuSelect;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            this.m_MenuScrollAim = 0 - ((this.m_MenuSelect - 1) * this.m_g);
            this.m_MenuAccel = 0.0f;
            this.m_MenuPush = 0.0f;
        }
        if ((p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) && this.m_MenuSelect < 4 && this.m_kdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            this.m_kdis = 1;
            this.m_MenuSelect++;
            this.m_MenuFocus = this.m_MenuSelect;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            this.m_MenuScrollAim = 0 - ((this.m_MenuSelect - 1) * this.m_g);
            this.m_MenuAccel = 0.0f;
            this.m_MenuPush = 0.0f;
        }
        // Any of these action controls confirms the current item, as a tap on it would.
        if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(16, 1) != 0 || p_PlayKeyAll(17, 1) != 0) && this.m_kdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            if (this.m_MenuSelect < 4) {
                this.m_GameType = this.m_MenuSelect;
                this.m_GameMode = 11;
                this.m_mdis = 1;
                this.m_kdis = 1;
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
            }
            if (this.m_MenuSelect == 4) {
                this.m_mdis = 1;
                this.m_kdis = 1;
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                this.m_OptionsOn = 1;
                this.m_OptionsSelect = 0;
            }
        }
        p_ResetDraw();
        p_SetSize(0.5f, -3717.0f);
        // Control 15 opens credits from keys or pads; the logo button below does the same for a
        // tap.
        if (this.m_kdis == 0 && p_PlayKeyAll(15, 1) != 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            this.m_kdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            this.m_CreditsOn = 1;
        }
        p_SetSize(0.35f, -3717.0f);
        int t_a2 = p_Button(93, bb_.g_jscrw - 70.0f, (m_MenuIn * 4) + 32, 0);
        if (t_a2 != 0 && this.m_mdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            this.m_mdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            this.m_CreditsOn = 1;
        }
        // A drag starts only when the press is not spent (m_mdis not 1). Pointer movement since
        // the last update times 1.5 becomes the push, and past 2 units m_mdis becomes 2, which
        // blocks item taps, since they need 0, but lets the drag continue.
        if (this.m_mdis != 1 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0 && this.m_mdAll > 0) {
            if (this.m_MenuOrientation == 1) {
                this.m_MenuPush = (this.m_my - this.m_mwy) * 1.5f;
            }
            if (this.m_MenuOrientation == 0) {
                this.m_MenuPush = (this.m_mx - this.m_mwx) * 1.5f;
            }
            if (this.m_MenuPush < -2.0f || this.m_MenuPush > 2.0f) {
                m_MenuAccel += this.m_MenuPush;
                this.m_mdis = 2;
            }
        }
        return 0;
    }

    /**
     * Returns 0 and does nothing else; p_LoadMenu calls it with the game type and best score.
     */
    public final int p_GC_PostScore(int t_fn, int t_fs) {
        return 0;
    }

    /**
     * Returns 0 and does nothing else; p_LoadMenu calls it after posting the score.
     */
    public final int p_GC_Badges() {
        return 0;
    }

    /**
     * Records the finished game's m_Score for the current game type: inserts it into the top-ten
     * table if it beats an entry, always pushes it onto the front of the last-ten list, then
     * saves. p_OnUpdate calls it once while m_GameMode is 2 and then returns to the menu.
     */
    public final int p_LoadMenu() {
        this.m_g = (this.m_GameType - 1) * 10;
        this.m_u = -1;
        this.m_n = 0;
        while (this.m_n <= 9) {
            // The insert position is the first entry the score strictly beats, so a tie lands
            // below the existing score: [500,300,100,0,...] and 300 give position 2 and
            // [500,300,300,100,...].
            if (this.m_Score > this.m_High[this.m_g + this.m_n] && this.m_u == -1) {
                this.m_u = this.m_n;
            }
            this.m_n++;
        }
        if (this.m_u > -1) {
            // Entries from the insert position down shift one place, dropping the tenth.
            this.m_n = 9;
            while (this.m_n >= this.m_u + 1) {
                this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
                this.m_n--;
            }
            this.m_High[this.m_g + this.m_u] = this.m_Score;
        }
        p_GC_PostScore(this.m_GameType, this.m_High[this.m_g]);
        p_GC_Badges();
        // The last-ten list always shifts down one place, dropping its oldest score.
        this.m_g += 30;
        this.m_n = 9;
        while (this.m_n >= 1) {
            this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
            this.m_n--;
        }
        this.m_High[this.m_g] = this.m_Score;
        p_Save();
        return 0;
    }

    /**
     * Quit prompt shown in mode 4: draws the message over a grey clear; action 10 returns to the
     * menu, and actions 11 and 12 or back call bb_std_lang.error. Input waits until both latches
     * are clear, so the press that opened the prompt does not also answer it.
     */
    public final int p_OuyaQuit() {
        p_CLS2D(180.0f, 180.0f, 180.0f, -1.0f);
        p_SetSize(3.0f, -3717.0f);
        p_DrawImg(91, bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f, 0.0f);
        p_SetSize(2.0f, -3717.0f);
        this.m_x = (int) (bb_.g_jscrw * 0.65f);
        this.m_y = (int) (bb_.g_jscrh * 0.3f);
        p_SetSize(3.0f, -3717.0f);
        p_Text((float) this.m_x, (float) this.m_y, "It looks like you're", 1.0f, 1.0f);
        this.m_y += 32;
        p_Text((float) this.m_x, (float) this.m_y, "trying to QUIT!", 1.0f, 1.0f);
        this.m_y += 36;
        p_SetSize(2.0f, -3717.0f);
        p_Text((float) this.m_x, (float) this.m_y, "Are you absolutely sure", 1.0f, 1.0f);
        this.m_y += 20;
        p_Text((float) this.m_x, (float) this.m_y, "you want to quit the game?", 1.0f, 1.0f);
        this.m_y += 28;
        p_Text((float) this.m_x, (float) this.m_y, "Isn't this fun?", 1.0f, 1.0f);
        this.m_y += 20;
        this.m_y += 18;
        p_Text((float) this.m_x, (float) this.m_y, "It'll be a shame to see you go.", 1.0f, 1.0f);
        this.m_y += 20;
        this.m_y += 18;
        p_Text((float) this.m_x, (float) this.m_y, "Press (A) to Quit", 1.0f, 1.0f);
        this.m_y += 20;
        p_Text((float) this.m_x, (float) this.m_y, "or (O) to return to the fun!", 1.0f, 1.0f);
        this.m_y += 20;
        if (this.m_mdis == 0 && this.m_kdis == 0) {
            if (p_PlayKeyAll(10, 1) != 0) {
                this.m_GameMode = 1;
                this.m_kdis = 1;
                this.m_mdis = 1;
            }
            if (p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(99, 1) != 0) {
                bb_std_lang.error("");
            }
        }
        return 0;
    }

    /**
     * Queues an ellipse with shape code -3716, laid out like p_Rect: slots 4 and 5 are width and
     * height in virtual units.
     */
    public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh) {
        if (this.m_sprtup < 37485) {
            this.m_sprt[this.m_sprtup] = -3716.0f;
            this.m_sprt[this.m_sprtup + 1] = t_fx;
            this.m_sprt[this.m_sprtup + 2] = t_fy;
            this.m_sprt[this.m_sprtup + 6] = 0.0f;
            this.m_sprt[this.m_sprtup + 4] = t_fw;
            this.m_sprt[this.m_sprtup + 5] = t_fh;
            this.m_sprt[this.m_sprtup + 3] = this.m_J_Rot;
            this.m_sprt[this.m_sprtup + 7] = this.m_J_A;
            this.m_sprt[this.m_sprtup + 10] = this.m_J_R;
            this.m_sprt[this.m_sprtup + 11] = this.m_J_G;
            this.m_sprt[this.m_sprtup + 12] = this.m_J_B;
            this.m_sprt[this.m_sprtup + 13] = (float) this.m_J_Blend;
            this.m_sprtup += 15;
        }
        return 0;
    }

    /**
     * Draws the loading and start screen. With t_fn 1, as p_Loader calls it after each asset step,
     * two trails of 11 dots circle the centre; with t_fn 0 it shows "Click to Start", and a click
     * in the middle half of the screen switches to the menu and restarts loading through p_Reload.
     */
    public final int p_WaitStart(int t_fn) {
        p_CLS2D(40.0f, 40.0f, 80.0f, 1.0f);
        // m_u is the shorter screen side, so the ring of radius m_u/4 fits either orientation.
        this.m_u = (int) bb_.g_jscrw;
        if (bb_.g_jscrh < bb_.g_jscrw) {
            this.m_u = (int) bb_.g_jscrh;
        }
        // The trails turn 16 degrees per update; their dots are 16 degrees apart with alpha rising
        // from 0 to 1 toward the leading dot, and the light trail runs 180 degrees from the dark
        // one.
        this.m_wr += 16;
        if (t_fn == 1) {
            this.m_n = 0;
            while (this.m_n <= 10) {
                p_SetCol(250.0f, 250.0f, 250.0f, this.m_n / 10.0f);
                p_Oval((bb_.g_jscrw * 0.5f) + (((float) Math.sin((this.m_wr + 180 + (this.m_n * 16)) * bb_std_lang.D2R)) * this.m_u * 0.25f), ((bb_.g_jscrh * 0.5f) - (((float) Math.cos((this.m_wr + 180 + (this.m_n * 16)) * bb_std_lang.D2R)) * this.m_u * 0.25f)), 8.0f, 8.0f);
                this.m_n++;
            }
        }
        p_SetCol(255.0f, 255.0f, 0.0f, 0.8f);
        p_Oval(bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.5f, this.m_u * 0.3f, this.m_u * 0.3f);
        p_SetCol(250.0f, 160.0f, 60.0f, 0.7f);
        p_Rect(0.0f, bb_.g_jscrh * 0.4f, bb_.g_jscrw, bb_.g_jscrh * 0.2f);
        p_ResetDraw();
        p_DrawImg(93, bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.48f, 0.0f);
        if (t_fn == 1) {
            this.m_n = 0;
            while (this.m_n <= 10) {
                p_SetCol(50.0f, 50.0f, 50.0f, this.m_n / 10.0f);
                p_Oval((bb_.g_jscrw * 0.5f) + (((float) Math.sin((this.m_wr + (this.m_n * 16)) * bb_std_lang.D2R)) * this.m_u * 0.25f), ((bb_.g_jscrh * 0.5f) - (((float) Math.cos((this.m_wr + (this.m_n * 16)) * bb_std_lang.D2R)) * this.m_u * 0.25f)), 8.0f, 8.0f);
                this.m_n++;
            }
        }
        if (t_fn == 0) {
            p_SetSize(1.0f, -3717.0f);
            p_SetCol(0.0f, 0.0f, 0.0f, 0.2f);
            p_Oval(bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.7f, 136.0f, 24.0f);
            p_Oval(bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.7f, 132.0f, 20.0f);
            p_Oval(bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.7f, 128.0f, 16.0f);
            p_SetSize(2.0f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.7f, "Click to Start", 1.0f, 1.0f);
        }
        // m_mdAll2 is set only on the update a press begins, so a pointer held down from an
        // earlier screen does not start the menu.
        if (t_fn == 0 && this.m_mdAll2 > 0 && this.m_mx > bb_.g_jscrw * 0.25f && this.m_my > bb_.g_jscrh * 0.25f && this.m_mx < bb_.g_jscrw * 0.75f && this.m_my < bb_.g_jscrh * 0.75f) {
            this.m_mdis = 1;
            this.m_GameMode = 1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
// Starfield, analogue stick controls, particles, object spawning and ink colour selection.
	public final int p_Rand(float t_fa,float t_fb){
		// Returns a whole number from t_fa to t_fb inclusive by flooring a value drawn up to
		// t_fb+0.99; p_Rand(0,255) picks one of 256 frames.
		return (int)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f));
	}
	/**
	 * Moves every star by the camera step times its own speed factor, so slow stars seem further
	 * away, wraps any that leave the margin to the opposite side with a new random lane, speed and
	 * frame, and queues it with its speed as alpha.
	 */
	final public int p_DoStars(float t_movex,float t_movey){
		p_ResetDraw();
		int t_astar=0;
		for(t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
			m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
			// The margin is 16 units plus overscan beyond each edge and the jump is the screen
			// size plus twice that margin, so a star leaving one side reappears just outside the
			// other.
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
	/**
	 * Produces m_ControlX and m_ControlY between -1 and 1 from, in rising priority, a floating
	 * touch stick, pad 0's left stick, and keys or buttons for controller 0 that ramp while held.
	 * Touches on the firing side set m_but[10] for one update; m_Set[17] chooses the sides.
	 */
	final public int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		int t_ft=0;
		int t_fn=0;
		// Only the first six touch slots are examined; released slots hold -3717 and fail the test
		// below.
		for(t_fn=0;t_fn<=5;t_fn=t_fn+1){
			int t_fc=0;
			if(m_tx[t_fn]>-1){
				// With m_Set[17] 0, touches left of 70% of the width steer and those right of it
				// fire; with 1 the sides swap at 30%.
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
				// The stick centre is placed where the first steering touch lands (m_mcx below 0),
				// and the offset from it over 72 is the control value, so a finger 36 units right
				// of the centre gives 0.5; offsets under 0.1 on both axes count as zero.
				if(m_tx[t_fn]>-1 && t_fc==1){
					t_ft=1;
					if(m_mcx>-1 && t_fc==1){
						m_ControlX=((float)m_tx[t_fn]-(float)m_mcx)/72.0f;
						m_ControlY=((float)m_ty[t_fn]-(float)m_mcy)/72.0f;
						if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
							m_ControlX=0.0f;
							m_ControlY=0.0f;
						}
						// A finger more than 64 units from the centre drags the centre 4 units per
						// frame toward it, so the stick follows a wandering thumb.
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
		// With no steering touch the centre is forgotten and the next touch sets a new one.
		if(t_ft==0){
			m_mcx=-1;
		}
		// Pad 0's left stick past 0.2 on either axis replaces the touch value.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Held directions move the ramps m_ControlY2 and m_ControlX2 by 0.15 per frame and
		// released ones return 0.2 toward 0; right held for 4 frames reaches 0.6, and after
		// release it goes 0.4, 0.2, 0. A non-zero ramp overrides the stick.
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
		// Outputs and ramps are clamped to -1..1, so a long hold cannot build past full
		// deflection.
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
	/**
	 * Stops streamed music and clears the flag that p_PlayTune and p_OnUpdate's pause handling
	 * check.
	 */
	final public int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	/**
	 * Returns the base index (slot*10) of a free particle slot, or -1 when all are in use; the
	 * scan runs to the end, so the highest free slot is returned.
	 */
	final public int p_FreeParticle(){
		int t_fc=-1;
		int t_fn=0;
		for(t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
			if(m_Part[t_fn*10+0]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	/**
	 * Moves, draws and ages every live particle once per update. Types 1 and 2 are fragments, 3 a
	 * swaying sprite, 98 and 99 rising score numbers; each loses 0.01 life per frame and is freed
	 * below 0, so a life of 1 lasts about 100 frames.
	 */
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
				// Score numbers stay upright; type 3 sways up to 16 degrees either way as its
				// angle turns.
				if(m_Part[t_ID2+0]==99.0f || m_Part[t_ID2+0]==98.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2+0]==3.0f){
					p_SetRot(16.0f*(float)Math.sin(m_Part[t_ID2+5]*bb_std_lang.D2R));
				}
				// Type 2 falls: its horizontal speed keeps 95% each frame and 0.2 is added
				// downward.
				if(m_Part[t_ID2+0]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				p_Alpha(m_Part[t_ID2+7]);
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				// Type 3 fades at half the rate of the others: alpha is twice the remaining life
				// and stays 1 until life drops to 0.5.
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
				// Colour is reset to white and then replaced by the particle's ink, so ink 0 gives
				// grey.
				p_Ink((int)m_Part[t_ID2+8],1);
				// Screen x is the world distance from the camera, wrapped by the level width; a
				// result under -128 wrapped the wrong way and gets one width added. Width 9600, x
				// 100 and camera 9500 give -9400, then 200.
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
				// Text particles show slot 9 as a number; type 98 is drawn four times larger.
				if(m_Part[t_ID2+0]==99.0f){
					p_Text(t_dx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f);
				}
				if(m_Part[t_ID2+0]==98.0f){
					p_SetSize(4.0f,-3717.0f);
					p_Text(t_dx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f);
				}
				m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2+0]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Like p_FreeParticle for the 501 object slots: returns the base index of the highest free
	 * slot, or -1.
	 */
	final public int p_ObjFree(){
		int t_ff=-1;
		int t_fn=0;
		for(t_fn=0;t_fn<=500;t_fn=t_fn+1){
			if(m_Obj[t_fn*10+0]==0.0f){
				t_ff=t_fn*10;
			}
		}
		return t_ff;
	}
	/**
	 * Fills object slot t_ff with a shot of type t_ft at a position wrapped into the level. Type 2
	 * moves 6 units left per frame; type 3 moves 12 units per frame at angle t_fang in degrees,
	 * cos for x and sin for y, so 0 fires to the right.
	 */
	final public int p_AddBull(int t_ff,float t_fx,float t_fy,int t_ft,float t_fang){
		m_Obj[t_ff+0]=(float)t_ft;
		// Java's % keeps the dividend's sign, so a negative x needs the width added: -10 in a
		// 9600-wide level becomes 9590.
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
	/**
	 * Advances to the next level: fills empty enemy slots with enemies placed away from the
	 * player, then puts pickups on land until the level has its quota. p_LoadGame calls it once,
	 * and p_Game after every paying landing.
	 */
	final public int p_Replenish(){
		m_Level+=1;
		// Enemy count grows by 4, 8 or 16 per level for game types 1, 2 and 3, capped at 400;
		// slots 0 to the count inclusive are tried and occupied ones are left alone, so level 3 of
		// type 2 tries 25 slots.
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
				// x is anywhere in the level and y from 600 above to 120 below the player, but
				// never below -80; the draw repeats until x is more than 1280 units from the
				// player's unwrapped x.
				t_fx=(int)bb_random.g_Rnd2(0.0f,(float)(m_LevLong*32));
				t_fy=(int)bb_random.g_Rnd2(m_plr[2]-600.0f,m_plr[2]+120.0f);
				if(t_fy>-80){
					t_fy=-80;
				}
			}while(!(bb_math.g_Abs2((float)t_fx-m_plr[1])>1280.0f));
			if(m_Obj[t_fm*10+0]==0.0f){
				m_Obj[t_fm*10+0]=1.0f;
				m_Obj[t_fm*10+1]=(float)t_fx;
				m_Obj[t_fm*10+2]=(float)t_fy;
				m_Obj[t_fm*10+3]=-2.0f;
				m_Obj[t_fm*10+4]=0.0f;
				m_Obj[t_fm*10+5]=bb_random.g_Rnd2(0.0f,80.0f);
				m_Obj[t_fm*10+6]=bb_random.g_Rnd2(2.0f,6.0f);
				// New enemies drift left 2 units per frame, start at a random animation point with
				// a random animation speed, and have 8 hit points.
				m_Obj[t_fm*10+8]=8.0f;
			}
		}
		// The pickup quota is 25, 18 or 10 by game type, and pickups already on the map count
		// toward it.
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
		// Player column, wrapped into 0 to m_LevLong-1; new pickups go only on columns more than
		// 28 away from it.
		if(t_fy<0){
			t_fy+=m_LevLong;
		}
		// Random columns are tried until the count exceeds the quota, and only land columns
		// without a pickup qualify; with type 2 and 5 pickups already placed, 14 more are added to
		// reach 19.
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
	/**
	 * Spawns a fragment at the given point with speed t_fpower at t_fdirection degrees, 0 straight
	 * up and 90 to the right. Life is random between 0.7 and 1.3, about 70 to 130 frames; nothing
	 * happens when no slot is free.
	 */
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
			// x speed is power*sin and y speed -power*cos, so a direction of 180 moves straight
			// down.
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
	/**
	 * Sets the draw colour from a nine-colour palette scaled by brightness t_fd and clamped to
	 * 0..255; any other ink number gives grey at 0.3. Ink 2 at brightness 1 gives 255, 127.5,
	 * 25.5.
	 */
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
	/**
	 * Spawns a particle with explicit velocity; t_fparam goes to slot 9 (frame or shown number)
	 * and t_fparam2 to slot 8 (ink). Life is t_flife+1, so 0 lasts about 100 frames.
	 */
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
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)t_fparam2;
			m_Part[t_ff+9]=(float)t_fparam;
		}
		return 0;
	}
	/**
	 * Adds to the score and shows the amount as a yellow number (ink 3) rising 0.25 units per
	 * frame.
	 */
	final public int p_Gimme(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	/**
	 * Like p_Gimme for landing payouts: a white number (ink 9) that rises twice as fast and is
	 * drawn large by p_DoParticles.
	 */
	final public int p_Gimme2(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(98,t_fx,t_fy,0.0f,-0.5f,t_fScore,9,0);
		return 0;
	}
	//---------------------------------------------------------------------
	public final int p_Game(){
		// m_d sets the sky colour (0, 0.7*m_d, m_d): 250 near the ground, darkening a quarter unit
		// per unit climbed above -640, so y -1000 gives 160. From -1320 up it stays 80 and the
		// player's target is pushed down 16 per frame, which forms a ceiling.
		m_d = 250;
		if (m_plr[2] < -640.0f) {
			m_d = (int)(m_d + (m_plr[2] + 640.0f) / 4.0f);
		}
		if (m_d < 80) {
			m_d = 80;
			m_plr[4] += 16.0f;
		}
		p_CLS2D(0.0f, (float)(m_d) * 0.7f, (float)(m_d), 1.0f);
		// The camera closes an eighth of its gap to the aim each frame, and that step is passed to
		// the stars for parallax.
		float t_dx = (m_scrx - m_aimx) / 8.0f;
		float t_dy = (m_scry - m_aimy) / 8.0f;
		m_scrx -= t_dx;
		m_scry -= t_dy;
		// The aim keeps the player's target a quarter of the screen from the left edge and at
		// mid-height.
		m_aimx = m_plr[3] - bb_.g_jscrw * 0.25f;
		m_aimy = m_plr[4] - bb_.g_jscrh * 0.5f;
		p_DoStars(t_dx, t_dy);
		if (m_Paused == 0) {
			// Steering input is read only while unpaused.
			p_AnalogueControl();
			p_ResetDraw();
		}
		if (m_Paused == 0 && m_EndofGame == 0) {
			// Control moves the target point, 4 units per frame across and 2 vertically; the body
			// then follows it by a sixteenth of the gap each frame.
			m_plr[3] += m_ControlX * 4.0f;
			m_plr[4] += m_ControlY * 2.0f;
			// The target tilt grows 4 per frame while the target is more than 3 units ahead of or
			// behind the body and falls back 2 per frame, limited to ±16 degrees; the shown tilt
			// follows by an eighth of the gap.
			if (m_plr[3] > m_plr[1] + 3.0f) {
				m_plr[6] += 4.0f;
			}
			if (m_plr[3] < m_plr[1] - 3.0f) {
				m_plr[6] -= 4.0f;
			}
			if (m_plr[6] < 0.0f) {
				m_plr[6] += 2.0f;
			}
			if (m_plr[6] > 0.0f) {
				m_plr[6] -= 2.0f;
			}
			if (bb_math.g_Abs2(m_plr[6]) < 1.0f) {
				m_plr[6] = 0.0f;
			}
			if (m_plr[6] < -16.0f) {
				m_plr[6] = -16.0f;
			}
			if (m_plr[6] > 16.0f) {
				m_plr[6] = 16.0f;
			}
			// Each carried load pulls the target down an eighth of a unit per frame, so 8 loads
			// sink it 1 unit per frame.
			m_plr[4] += m_plr[200] / 8.0f;
			m_plr[1] -= (m_plr[1] - m_plr[3]) / 16.0f;
			m_plr[2] -= (m_plr[2] - m_plr[4]) / 16.0f;
			m_plr[5] -= (m_plr[5] - m_plr[6]) / 8.0f;
		}
		p_SetSize(2.0f, -3717);
		p_SetRot(m_plr[5]);
		// Animation speed is 5, plus 2 moving right, minus 1 moving left, minus 2 descending and
		// plus 1 climbing; the counter over 8 picks one of 10 frames, so climbing to the right at
		// 8 per frame changes frame every update.
		m_s = 5;
		if (m_plr[3] > m_plr[1]) {
			m_s += 2;
		}
		if (m_plr[3] < m_plr[1]) {
			m_s--;
		}
		if (m_plr[4] > m_plr[2]) {
			m_s -= 2;
		}
		if (m_plr[4] < m_plr[2]) {
			m_s++;
		}
		m_plr[7] += (float)(m_s);
		m_s = (int)(m_plr[7] / 8.0f % 10.0f);
		if (m_s < 0) {
			m_s = 0;
		}
		if (m_s > 9) {
			m_s = 9;
		}
		// Screen position of the player, used by the collision tests below.
		m_plr[8] = m_plr[1] - m_scrx;
		m_plr[9] = m_plr[2] - m_scry;
		if (m_EndofGame == 0) {
			p_DrawImg(1, m_plr[8], m_plr[9], (float)(m_s));
		}
		// Once the game has ended the player is drawn as a flickering explosion that sheds 5
		// fragments per frame.
		if (m_EndofGame > 0) {
			p_ResetDraw();
			p_SetSize(6.0f, -3717);
			p_DrawImg(2, m_plr[8], m_plr[9], bb_random.g_Rnd2(16.0f, 18.9f));
			m_n = 0;
			while (m_n <= 4) {
				p_ThrowParticle(m_plr[1], m_plr[2], (int)(bb_random.g_Rnd2(1.0f, 2.9f)), 0, -3717, -3717);
				m_n++;
			}
			p_SetSize(2.0f, -3717);
		}
		p_SetRot(0.0f);
		p_Alpha(1.0f);
		// A load above 7 fades the chain to 0.3.
		if (m_plr[200] > 7.0f) {
			p_Alpha(0.3f);
		}
		// The chain updates from the bottom up: each node takes the position its upper neighbour
		// had, 6 units lower, so the chain hangs and trails the player's path by one frame per
		// node. The rotation comes from the vector between the two nodes before the copy.
		for(m_m = 16; m_m >= 1; m_m--){
			m_x = (int)(m_plr[m_m * 5 + 10] * 32.0f - m_plr[(m_m - 1) * 5 + 10] * 32.0f);
			m_y = (int)(m_plr[m_m * 5 + 10 + 1] * 32.0f - m_plr[(m_m - 1) * 5 + 10 + 1] * 32.0f);
			m_a = (int)(float)(Math.atan2((float)(-m_x), (float)(m_y)) * bb_std_lang.R2D);
			p_SetRot((float)(m_a));
			m_plr[m_m * 5 + 10] = m_plr[(m_m - 1) * 5 + 10];
			m_plr[m_m * 5 + 10 + 1] = m_plr[(m_m - 1) * 5 + 10 + 1] + 6.0f;
			p_DrawImg(2, m_plr[m_m * 5 + 10] - m_scrx, m_plr[m_m * 5 + 10 + 1] - m_scry, 8.0f);
			// A node whose flag is set also draws the carried item on top.
			if (m_plr[m_m * 5 + 10 + 2] > 0.0f) {
				p_DrawImg(2, m_plr[m_m * 5 + 10] - m_scrx, m_plr[m_m * 5 + 10 + 1] - m_scry, bb_random.g_Rnd2(4.0f, 5.9f));
			}
		}
		p_SetRot(0.0f);
		p_Alpha(1.0f);
		// Every third update the carried flags move one node up the chain, with a sound for each
		// node that holds one, and the bottom node's flag is cleared so it can pick up again. A
		// pickup takes 16 moves, about 48 updates, to reach the top.
		if ((m_GameRot % 3) == 1) {
			for(m_m = 0; m_m <= 15; m_m++){
				m_plr[m_m * 5 + 10 + 2] = m_plr[(m_m + 1) * 5 + 10 + 2];
				if (m_plr[m_m * 5 + 10 + 2] > 0.0f) {
					p_PlaySFX(9, bb_random.g_Rnd2(0.6f, 1.4f), 1.0f, 0.0f);
					p_DrawImg(2, m_plr[m_m * 5 + 10] - m_scrx, m_plr[m_m * 5 + 10 + 1] - m_scry, bb_random.g_Rnd2(4.0f, 5.9f));
				}
			}
			m_plr[92] = 0.0f;
		}
		// Node 0 is fixed just below the player.
		m_plr[10] = m_plr[1] + 4.0f;
		m_plr[11] = m_plr[2] + 8.0f;
		// A flag reaching node 0 becomes load: one more item carried, 5 points and a sound.
		if (m_plr[12] == 1.0f) {
			m_plr[12] = 0.0f;
			m_plr[200] += 1.0f;
			p_Gimme(5, m_plr[1], m_plr[2] - 48.0f);
			p_AddParticle(3, m_plr[1], m_plr[2] - 16.0f, 0.0f, -0.5f, 0, 0, 0);
			p_PlaySFX(10, 1.0f, 1.0f, 0.0f);
		}
		// The fire cooldown counts down each frame; releasing fire resets it and its step to 6.
		// While held, a shot fires whenever the cooldown drops below 1 and each shot lengthens the
		// next wait by 0.8, so held fire slows: 6 frames, then about 7, then 8.
		if (m_plr[201] > -1.0f) {
			m_plr[201] -= 1.0f;
		}
		m_a = 0;
		if (p_PlayKey(10, 1, 0) != 0 || p_PlayKey(12, 1, 0) != 0) {
			m_a = 1;
		}
		if (m_a == 0) {
			m_plr[201] = -1.0f;
			m_plr[202] = 6.0f;
		}
		if (m_plr[201] < 1.0f && m_a == 1 && m_kdis == 0 && m_mdis == 0) {
			m_f = p_ObjFree();
			if (m_f > -1) {
				p_AddBull(m_f, m_plr[1], m_plr[2], 3, m_plr[5]);
				p_PlaySFX((int)(bb_random.g_Rnd2(2.0f, 3.9f)), bb_random.g_Rnd2(0.8f, 1.2f), 1.0f, 0.0f);
				m_plr[201] = m_plr[202];
				m_plr[202] += 0.8f;
			}
		}
		p_ResetDraw();
		// Terrain loop: each column's screen x is wrapped so columns within 128 units of either
		// end of the level appear on the correct side of the camera.
		m_p = m_LevLong * 32;
		for(m_n = 0; m_n <= m_LevLong; m_n++){
			t_dx = ((float)(m_n * 32) - m_scrx) % (float)m_p;
			if (t_dx > (float)(m_p) - 128.0f) {
				t_dx -= (float)(m_p);
			}
			if (t_dx < -128.0f) {
				t_dx += (float)(m_p);
			}
			// Screen y of the column top, -height*16 relative to the camera.
			t_dy = (float)(0 - m_Map[m_n * 10] * 16) - m_scry;
			if (t_dx > -64.0f && t_dx < bb_.g_jscrw + 64.0f) {
				m_d = 1;
				// The middle column draws a translucent beam from y 0 up to its top as four nested
				// rectangles narrowing inward.
				if (m_n == (int)((float)(m_LevLong) / 2.0f)) {
					p_SetCol(100.0f, 255.0f, 255.0f, 0.2f);
					p_Rect(t_dx - 4.0f, 0.0f, 40.0f, t_dy);
					p_Rect(t_dx, 0.0f, 32.0f, t_dy);
					p_Rect(4.0f + t_dx, 0.0f, 24.0f, t_dy);
					p_Rect(8.0f + t_dx, 0.0f, 16.0f, t_dy);
				}
				// The three middle columns form the landing pad, drawn yellow down the screen.
				if (bb_math.g_Abs(m_n - (int)((float)m_LevLong / 2.0f)) < 2) {
					p_SetCol(255.0f, 255.0f, 0.0f, 1.0f);
					p_Rect(4.0f + t_dx, t_dy - 4.0f, 24.0f, bb_.g_jscrh);
					// Landing: a player within 26 units across and 15 above or below the pad top
					// is snapped 15 units above it and given a target near the pad's centre; m_d=0
					// marks the frame as landed so the crash test below is skipped.
					if (bb_math.g_Abs2(t_dx - (m_plr[8] - 12.0f)) < 26.0f && t_dy - 15.0f < m_plr[9] && 15.0f + t_dy > m_plr[9]) {
						m_d = 0;
						m_plr[4] = (float)(0 - m_Map[m_n * 10] * 16 - 15);
						m_plr[2] = (float)(0 - m_Map[m_n * 10] * 16 - 15);
						m_plr[3] = 13.0f + t_dx + m_scrx;
						if (m_n == (int)((float)(m_LevLong) / 2.0f) - 1) {
							m_plr[3] = 48.0f + t_dx + m_scrx;
						}
						if (m_n == (int)((float)(m_LevLong) / 2.0f) + 1) {
							m_plr[3] = -16.0f + t_dx + m_scrx;
						}
						// Landing on the pad pays out for the carried load
						float t_load = m_plr[200];
						// The payout doubles with each load from 25 to 800, then 1500 and 2500,
						// and stays 2500 above 8; landing with 3 loads pays 100.
						if(t_load == 0.0f){
							m_s = 0;
						}
						else if(t_load == 1.0f){
							m_s = 25;
						}
						else if(t_load == 2.0f){
							m_s = 50;
						}
						else if(t_load == 3.0f){
							m_s = 100;
						}
						else if(t_load == 4.0f){
							m_s = 200;
						}
						else if(t_load == 5.0f){
							m_s = 400;
						}
						else if(t_load == 6.0f){
							m_s = 800;
						}
						else if(t_load == 7.0f){
							m_s = 1500;
						}
						else if(t_load == 8.0f){
							m_s = 2500;
						}
						if (m_plr[200] > 8.0f) {
							m_s = 2500;
						}
						// Only a paying landing advances the level through p_Replenish; landing
						// empty just resets load and tilt.
						if (m_s > 0) {
							p_Gimme2(m_s, m_plr[3], m_plr[4] - 64.0f);
							p_Replenish();
							p_PlaySFX(11, 1.0f, 1.0f, 0.0f);
							for(m_k = 1; m_k <= m_plr[200]; m_k++){
								p_AddParticle(3, bb_random.g_Rnd2(-4.0f, 4.0f) + m_plr[1], m_plr[2] - bb_random.g_Rnd2(8.0f, 14.0f), bb_random.g_Rnd2(-0.5f, 0.5f), -bb_random.g_Rnd2(0.3f, 0.8f), 0, 0, 0);
							}
						}
						m_plr[200] = 0.0f;
						m_plr[5] = 0.0f;
						m_plr[6] = 0.0f;
					}
				}
				// Crash: reaching within 6 units of any column top, including the pad outside the
				// landing window, sheds 9 fragments and costs 2 to 5 health; the player is bumped
				// up 4 units while health remains.
				if (bb_math.g_Abs2(t_dx - (m_plr[8] - 12.0f)) < 26.0f && t_dy - 6.0f < m_plr[9] && m_d == 1) {
					for(m_j = 0; m_j <= 8; m_j++){
						p_ThrowParticle(m_plr[1], m_plr[2], (int)(bb_random.g_Rnd2(1.0f, 2.9f)), 0, -3717, -3717);
					}
					m_Health = (int)(m_Health - bb_random.g_Rnd2(2.0f, 5.0f));
					if (m_Health > 0) {
						m_plr[4] -= 4.0f;
					}
					if (m_EndofGame == 0) {
						p_PlaySFX(8, bb_random.g_Rnd2(0.7f, 1.3f), 1.0f, 0.0f);
					}
				}
				// Columns within 35 of either end of the level are yellow and columns 35 to 38
				// blend toward the green used elsewhere.
				p_SetCol(0.0f, 180.0f, 0.0f, 1.0f);
				if (m_n == 38 || m_n == m_LevLong - 38) {
					p_SetCol(20.0f, 180.0f, 0.0f, 1.0f);
				}
				if (m_n == 37 || m_n == m_LevLong - 37) {
					p_SetCol(40.0f, 180.0f, 0.0f, 1.0f);
				}
				if (m_n == 36 || m_n == m_LevLong - 36) {
					p_SetCol(80.0f, 180.0f, 0.0f, 1.0f);
				}
				if (m_n == 35 || m_n == m_LevLong - 35) {
					p_SetCol(120.0f, 180.0f, 0.0f, 1.0f);
				}
				if (m_n < 35 || m_n > m_LevLong - 35) {
					p_SetCol(180.0f, 180.0f, 0.0f, 1.0f);
				}
				p_Rect(t_dx, t_dy, 32.0f, bb_.g_jscrh);
				// Column 0 carries a 12-frame animated image above it, stepping every 8 updates.
				if (m_n == 0 && t_dx > -256.0f && t_dx < bb_.g_jscrw + 256.0f) {
					p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
					p_SetSize(2.0f, -3717);
					m_s = (m_tspin / 8) % 12;
					if (m_s < 0) {
						m_s = 0;
					}
					if (m_s > 11) {
						m_s = 11;
					}
					p_DrawImg(3, t_dx, t_dy - 72.0f, (float)(m_s));
				}
				// A pickup is taken when the chain hangs straight (the bottom node's x within 4 of
				// node 10's), the bottom node is within 8 units of it, that node holds no item and
				// fewer than 8 are carried; it then rides up the chain.
				if (m_Map[m_n * 10 + 1] == 1) {
					p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
					p_SetSize(2.0f, -3717);
					p_DrawImg(2, 16.0f + t_dx, t_dy - 8.0f, (float)(((m_n * 7) + m_GameRot) / 8 % 4));
					if (bb_math.g_Abs2(m_plr[90] - m_plr[60]) < 4.0f && bb_math.g_Abs2(m_plr[90] - m_scrx - (16.0f + t_dx)) < 8.0f && bb_math.g_Abs2(m_plr[91] - m_scry - (t_dy - 8.0f)) < 8.0f && m_plr[92] == 0.0f && m_plr[200] < 8.0f) {
						m_plr[92] = 1.0f;
						m_Map[m_n * 10 + 1] = 0;
					}
				}
			}
		}
		p_ResetDraw();
		p_SetSize(1.0f, -3717);
		m_p = m_LevLong * 32;
		// Object loop: moves, wraps, draws and resolves collisions for all 501 slots.
		for(m_n = 0; m_n <= 500; m_n++){
			m_o = m_n * 10;
			if (m_Obj[m_o] > 0.0f) {
				if (m_Paused == 0 && m_EndofGame == 0) {
					m_Obj[m_o + 1] += m_Obj[m_o + 3];
					m_Obj[m_o + 2] += m_Obj[m_o + 4];
				}
				// Object screen x wraps only when more than 1024 units behind the camera, a wider
				// window than the terrain uses.
				t_dx = (m_Obj[m_o + 1] - m_scrx) % (float)m_p;
				if (t_dx < -1024.0f) {
					t_dx += (float)(m_p);
				}
				t_dy = m_Obj[m_o + 2] - m_scry;
				if (m_Paused == 0 && m_EndofGame == 0) {
					// World x is kept between 0 and the level width, and objects above y -3200 or
					// below y 32 are removed.
					m_Obj[m_o + 5] += m_Obj[m_o + 6];
					if (m_Obj[m_o + 1] < 0.0f) {
						m_Obj[m_o + 1] += (float)(m_p);
					}
					if (m_Obj[m_o + 1] > (float)(m_p)) {
						m_Obj[m_o + 1] -= (float)(m_p);
					}
					if (m_Obj[m_o + 2] < -3200.0f) {
						m_Obj[m_o] = 0.0f;
					}
					if (m_Obj[m_o + 2] > 32.0f) {
						m_Obj[m_o] = 0.0f;
					}
				}
				// The object timer falls by 1 per frame down to -128; it spaces enemy shots and
				// times explosions.
				if (m_Obj[m_o + 7] > -128.0f) {
					m_Obj[m_o + 7] -= 1.0f;
				}
				// Enemies within 128 units of the screen are drawn with a health bar of 4 units
				// per hit point and move vertically toward the player at 0.3 to 0.7 units per
				// frame plus a sixteenth per level above 1.
				if (m_Obj[m_o] == 1.0f && t_dx > -128.0f && t_dx < bb_.g_jscrw + 128.0f && t_dy > -128.0f && t_dy < bb_.g_jscrh + 128.0f) {
					p_SetSize(2.0f, -3717);
					p_DrawImg(1, t_dx, t_dy, m_Obj[m_o + 5] / 8.0f % 4.0f + 12.0f);
					p_SetSize(1.0f, -3717);
					p_SetCol(0.0f, 0.0f, 0.0f, 1.0f);
					p_Rect(t_dx - 17.0f, 8.0f + t_dy, 34.0f, 6.0f);
					p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
					if (m_Obj[m_o + 8] > 0.0f) {
						p_Rect(t_dx - 16.0f, 9.0f + t_dy, m_Obj[m_o + 8] * 4.0f, 4.0f);
					}
					if (t_dy < m_plr[9]) {
						m_Obj[m_o + 2] += bb_random.g_Rnd2(0.3f, 0.7f) + (float)(m_Level - 1) / 16.0f;
					}
					if (t_dy > m_plr[9]) {
						m_Obj[m_o + 2] -= bb_random.g_Rnd2(0.3f, 0.7f) + (float)(m_Level - 1) / 16.0f;
					}
					// An enemy starts with 8 points and each hit removes 1, so the ninth hit takes
					// it below 0: 500 points, two sounds and 33 fragments.
					if (m_Obj[m_o + 8] < 0.0f) {
						m_Obj[m_o] = 0.0f;
						p_Gimme(500, m_Obj[m_o + 1], m_Obj[m_o + 2]);
						p_PlaySFX(7, bb_random.g_Rnd2(0.7f, 1.2f), 1.0f, 0.0f);
						p_PlaySFX(6, bb_random.g_Rnd2(0.7f, 1.2f), 1.0f, 0.0f);
						for(m_j = 0; m_j <= 32; m_j++){
							p_ThrowParticle(m_Obj[m_o + 1], m_Obj[m_o + 2], (int)(bb_random.g_Rnd2(1.0f, 2.9f)), 0, -3717, -3717);
						}
					}
				}
				if ((m_Obj[m_o] == 2.0f || m_Obj[m_o] == 3.0f) && t_dx > -128.0f && t_dx < bb_.g_jscrw + 128.0f && t_dy > -128.0f && t_dy < bb_.g_jscrh + 128.0f) {
					p_SetSize(2.0f, -3717);
					p_DrawImg(2, t_dx, t_dy, 9.0f);
					p_SetSize(1.0f, -3717);
				}
				// Explosions stay until their timer goes below 0, 65 frames after the 64 set on
				// impact.
				if (m_Obj[m_o] == 12.0f) {
					p_SetSize(3.0f, -3717);
					p_DrawImg(2, t_dx, t_dy, bb_random.g_Rnd2(16.0f, 18.9f));
					p_SetSize(1.0f, -3717);
					if (m_Obj[m_o + 7] < 0.0f) {
						m_Obj[m_o] = 0.0f;
					}
				}
				// Shots (types 2 to 9) die on touching the ground of the column they are over,
				// shedding fragments, or when 512 units off screen.
				if (m_Obj[m_o] > 1.0f && m_Obj[m_o] < 10.0f) {
					m_x = (int)((m_Obj[m_o + 1] + 16.0f) / 32.0f);
					if (m_x > -1 && m_x < m_LevLong + 1) {
						m_h = 0 - m_Map[m_x * 10] * 16;
						if (m_Obj[m_o + 2] > (float)(m_h)) {
							for(m_y = 0; m_y <= 4; m_y++){
								m_Obj[m_o] = 0.0f;
								p_ThrowParticle(m_Obj[m_o + 1], m_Obj[m_o + 2], 2, 4, -3717, -3717);
							}
						}
					}
					if (t_dx < -512.0f || t_dx > bb_.g_jscrw + 512.0f || t_dy < -512.0f || t_dy > bb_.g_jscrh + 512.0f) {
						m_Obj[m_o] = 0.0f;
					}
					// Enemy shots within 28 units across and 12 vertically of the player become
					// explosions and cost 5 to 11 health; the player's x is wrapped into the level
					// first so the test works across the seam.
					if (m_Obj[m_o] != 3.0f) {
						m_x = (int)(m_plr[1] % (float)(m_LevLong * 32));
						if (m_x < 0) {
							m_x = m_LevLong * 32 + m_x;
						}
						if (bb_math.g_Abs2(m_Obj[m_o + 1] - (float)(m_x)) < 28.0f && bb_math.g_Abs2(m_Obj[m_o + 2] - m_plr[2]) < 12.0f) {
							m_Obj[m_o] = 12.0f;
							m_Obj[m_o + 3] = 0.0f;
							m_Obj[m_o + 4] = 0.0f;
							m_Obj[m_o + 7] = 64.0f;
							m_Health = (int)(m_Health - bb_random.g_Rnd2(5.0f, 11.0f));
							if (m_EndofGame == 0) {
								p_PlaySFX((int)(bb_random.g_Rnd2(4.0f, 5.9f)), bb_random.g_Rnd2(0.7f, 1.2f), 1.0f, 0.0f);
							}
							for(m_j = 0; m_j <= 6; m_j++){
								p_ThrowParticle(m_Obj[m_o + 1], m_Obj[m_o + 2], (int)(bb_random.g_Rnd2(1.0f, 2.9f)), 0, -3717, -3717);
							}
						}
					}
					// Player shots test every enemy within 32 units across and 16 vertically; each
					// such enemy loses a point and gives 25 points, and the shot becomes an
					// explosion.
					if (m_Obj[m_o] == 3.0f) {
						for(m_q = 0; m_q <= 500; m_q++){
							if (m_Obj[m_q * 10] == 1.0f && bb_math.g_Abs2(m_Obj[m_q * 10 + 1] - m_Obj[m_o + 1]) < 32.0f && bb_math.g_Abs2(m_Obj[m_q * 10 + 2] - m_Obj[m_o + 2]) < 16.0f) {
								m_Obj[m_o] = 12.0f;
								m_Obj[m_o + 3] = 0.0f;
								m_Obj[m_o + 4] = 0.0f;
								m_Obj[m_o + 7] = 64.0f;
								m_Obj[m_q * 10 + 8] -= 1.0f;
								p_PlaySFX((int)(bb_random.g_Rnd2(4.0f, 5.9f)), bb_random.g_Rnd2(0.7f, 1.2f), 1.0f, 0.0f);
								p_Gimme(25, m_Obj[m_q * 10 + 1], m_Obj[m_q * 10 + 2] - 32.0f);
								for(m_j = 0; m_j <= 2; m_j++){
									p_ThrowParticle(m_Obj[m_o + 1], m_Obj[m_o + 2], (int)(bb_random.g_Rnd2(1.0f, 2.9f)), 0, -3717, -3717);
								}
							}
						}
					}
				}
				// An enemy within 512 units of the screen's left edge whose timer has run out
				// fires with a chance of 4 in 50 per frame, then waits 16 frames.
				if (t_dx > -512.0f && t_dx < 512.0f && m_Obj[m_o] == 1.0f && bb_random.g_Rnd2(0.0f, 50.0f) < 4.0f && m_Obj[m_o + 7] < 1.0f && m_Paused == 0 && m_EndofGame == 0) {
					m_Obj[m_o + 7] = 16.0f;
					m_f = p_ObjFree();
					if (m_f > -1) {
						p_AddBull(m_f, m_Obj[m_o + 1], m_Obj[m_o + 2], 2, 0.0f);
						m_a = (int)(m_Obj[m_o + 1] % (float)(m_LevLong * 32));
						if (m_a < 0) {
							m_a = m_LevLong * 32 + m_a;
						}
						m_b = (int)(m_plr[1] % (float)(m_LevLong * 32));
						if (m_b < 0) {
							m_b = m_LevLong * 32 + m_b;
						}
						// Shot volume falls with distance from the player: full at the same x,
						// 0.75 at 160 units, silent from 640 on.
						m_v = 640 - bb_math.g_Abs(m_a - m_b);
						if (m_v < 0) {
							m_v = 0;
						}
						if (m_v > 640) {
							m_v = 640;
						}
						p_PlaySFX((int)(bb_random.g_Rnd2(2.0f, 3.9f)), bb_random.g_Rnd2(0.8f, 1.2f), (float)(m_v) / 640.0f, 0.0f);
					}
				}
			}
		}
		// m_wave steps 2 degrees per frame; three translucent bands at world y -16, -32 and -48
		// bob 4 units out of phase with each other.
		m_wave = (m_wave + 2) % 360;
		m_tspin++;
		p_SetCol(0.0f, 80.0f, 160.0f, 0.4f);
		p_Rect(-128.0f, (float)(0) - (16.0f + m_scry) + (float)(Math.sin((float)(m_wave) * bb_std_lang.D2R)) * 4.0f, bb_.g_jscrw + 128.0f, bb_.g_jscrh);
		p_Rect(-128.0f, (float)(0) - (32.0f + m_scry) + (float)(Math.cos((float)(m_wave) * bb_std_lang.D2R)) * 4.0f, bb_.g_jscrw + 128.0f, bb_.g_jscrh);
		p_Rect(-128.0f, (float)(0) - (48.0f + m_scry) - (float)(Math.cos((float)(m_wave) * bb_std_lang.D2R)) * 4.0f, bb_.g_jscrw + 128.0f, bb_.g_jscrh);
		// A player below the top band loses 10 health per frame.
		if (m_plr[9] > (float)(0) - (48.0f + m_scry) - (float)(Math.cos((float)(m_wave) * bb_std_lang.D2R)) * 4.0f) {
			m_Health -= 10;
		}
		p_DoParticles();
		m_GameRot++;
		// Radar: a bar m_LevLong units wide centred at the top of the screen, one unit per column,
		// with the player marked at the centre.
		m_h = 22;
		p_SetCol(0.0f, 0.0f, 120.0f, 1.0f);
		p_Rect(0.0f, 0.0f, bb_.g_jscrw, 38.0f);
		// m_x is the player's column plus 2, wrapped into the level.
		m_x = (int)((m_plr[1] / 32.0f + 2.0f) % (float)(m_LevLong));
		if (m_x < 0) {
			m_x = m_LevLong + m_x;
		}
		p_SetCol(255.0f, 255.0f, 0.0f, 1.0f);
		p_Rect(bb_.g_jscrw / 2.0f - (float)((int)((float)(m_LevLong) / 2.0f)) - 1.0f, (float)(m_h - 1), (float)(m_LevLong + 2), 14.0f);
		p_SetCol(0.0f, 0.0f, 0.0f, 1.0f);
		p_Rect(bb_.g_jscrw / 2.0f - (float)((int)((float)(m_LevLong) / 2.0f)), (float)(m_h), (float)(m_LevLong), 12.0f);
		p_SetCol(255.0f, 255.0f, 0.0f, 1.0f);
		p_Rect(bb_.g_jscrw / 2.0f - 1.0f, (float)(m_h), 3.0f, 12.0f);
		// Offsets on the radar are wrapped into ±m_LevLong/2 so each marker shows the shorter way
		// round the level.
		m_y = m_x - (int)((float)(m_LevLong) / 2.0f);
		if (m_y < -((int)((float)(m_LevLong) / 2.0f))) {
			m_y += m_LevLong;
		}
		if (m_y > (int)((float)(m_LevLong) / 2.0f)) {
			m_y -= m_LevLong;
		}
		p_SetCol(0.0f, 125.0f, 255.0f, -3717);
		p_Rect(bb_.g_jscrw / 2.0f - (float)(m_y), (float)(m_h), 3.0f, 12.0f);
		p_SetSize(2.0f, -3717);
		p_SetCol(255.0f, 255.0f, 255.0f, 0.7f);
		if (m_plr[200] == 8.0f) {
			p_SetCol(255.0f, 255.0f, 255.0f, 0.8f + (float)(Math.sin((float)(m_wave * 8) * bb_std_lang.D2R)) * 0.2f);
		}
		p_DrawImg(1, bb_.g_jscrw / 2.0f - (float)(m_y - 1), (float)(m_h + 16), 10.0f);
		p_SetCol(255.0f, 100.0f, 100.0f, 1.0f);
		for(m_n = 0; m_n <= 500; m_n++){
			if (m_Obj[m_n * 10] == 1.0f) {
				m_g = (int)(m_Obj[m_n * 10 + 1] / 32.0f % (float)(m_LevLong));
				if (m_g < 0) {
					m_g = m_LevLong + m_g;
				}
				m_y = m_x - m_g;
				if (m_y < -((int)((float)(m_LevLong) / 2.0f))) {
					m_y += m_LevLong;
				}
				if (m_y > (int)((float)(m_LevLong) / 2.0f)) {
					m_y -= m_LevLong;
				}
				// Enemies appear on the radar 1 unit per 72 units of height difference, only
				// between 6 above and 8 below the line.
				m_t = (int)((m_plr[2] - m_Obj[m_n * 10 + 2]) / 72.0f);
				if (m_t > -7 && m_t < 9) {
					p_Rect(bb_.g_jscrw / 2.0f - (float)(m_y - 1), (float)(m_h + 6 - m_t), 3.0f, 3.0f);
				}
			}
		}
		// The shown score closes a sixth of its gap each frame and snaps when within 6; going from
		// 0 to 1000 shows 166 first.
		m_ShowScore -= (m_ShowScore - m_Score) / 6;
		if (bb_math.g_Abs(m_ShowScore - m_Score) < 6) {
			m_ShowScore = m_Score;
		}
		p_ResetDraw();
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		p_SetSize(2.0f, -3717);
		p_Text(bb_.g_jscrw / 2.0f - m_LevLong / 2, 12.0f, p_rstr(m_ShowScore, 8, "0"), 0.0f, 1.0f);
		// Health below 0 ends the game once: sounds, music off, m_EndofGame 1. p_OnUpdate then
		// runs p_GameOver, which returns to the menu after 90 frames.
		if (m_Health < 0) {
			if (m_EndofGame == 0) {
				p_PlaySFX(6, 1.0f, 1.0f, 0.0f);
				p_PlaySFX(7, bb_random.g_Rnd2(0.7f, 1.2f), 1.0f, 0.0f);
			}
			p_StopTune();
			m_EndofGame = 1;
			m_Health = 0;
		}
		p_Text(m_LevLong / 2 + bb_.g_jscrw / 2.0f, 12.0f, p_rstr(m_Health, 2, "0"), 2.0f, 1.0f);
		p_SetSize(1.0f, -3717);
		p_Text(bb_.g_jscrw / 2.0f, 15.0f, "Score", 2.0f, 1.0f);
		p_Text(78.0f + bb_.g_jscrw / 2.0f, 15.0f, "Health", 0.0f, 1.0f);
		p_SetSize(1.0f, -3717);
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		// Eight load icons in two rows of four, 10 units apart, the second row starting 5 units
		// right of the first; icons beyond the current load are drawn faint.
		m_x = (int)(bb_.g_jscrw - 64.0f);
		m_y = 8;
		for(m_n = 1; m_n <= 8; m_n++){
			p_Alpha(1.0f);
			if (m_n > m_plr[200]) {
				p_Alpha(0.4f);
			}
			p_DrawImg(2, (float)(m_x), (float)(m_y), 0.0f);
			m_x += 10;
			if (m_n == 4) {
				m_x -= 35;
				m_y += 10;
			}
		}
		return 0;
	}
	/**
	 * Plays sfx/<name>.ogg as streamed music, stopping any current tune first; it starts only in
	 * sound modes 1 and 3.
	 */
	public final int p_PlayTune(String t_fname,int t_floop){
		String t_tunename="sfx/"+t_fname;
		t_tunename=t_tunename+".ogg";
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
	/**
	 * Returns 1 when any down touch lies inside the t_fw by t_fh box centred on the point.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn++){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fx+t_fw*0.5f && m_ty[t_fn]<t_fy+t_fh*0.5f){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Draws and runs the pause panel while m_Paused is 1: a dimmed screen, a panel sliding 24
	 * units per frame, resume, quit and options buttons chosen by touch or by left and right, and
	 * an overscan slider when bb_.g_isOuya is 1. Resume slides the panel out, and m_Paused clears
	 * only once it is above -32.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// The dim grows with the panel's distance from the top, |m_PausedIn|/(0.8*height).
		p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// On a 450-high screen the panel goes from -64 to 248 in 13 frames, since it keeps
		// stepping while below 225.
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
			// Slider marker: margins of 1 to 96 map across the 256-unit bar at 2.67 units each.
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			// A tap on the bar toggles: margins of 32 and more go to 1, smaller ones to 96.
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Controls 14 and 15 step the margin by 16, clamped to 1..96, and the new value
			// applies at once.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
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
		// The centre button resumes.
		if(p_Button(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// m_PausedMenu is the key selection: 0 resume, -1 quit on the left, 1 options on the
		// right; the selected button is drawn enlarged.
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),6.0f);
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
		// Quit sets m_EndofGame and hides the panel at once, so p_GameOver finishes the run and
		// the score is recorded.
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
		// The cog turns only while options are closed.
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
		// Back closes the pause panel.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Runs after p_Game each update: back, control 13 when bb_.g_isOuya is 1, or the icon in the
	 * top-left corner opens the pause panel with resume selected, and while paused p_PauseMenu
	 * draws on top.
	 */
	public final int p_InGame(){
		int t_InputGame=0;
		p_ResetDraw();
		// m_MenuIn is held at -32 so the menu slides in again after the game.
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
	/**
	 * Optionally sets the star count, accepted only from 1 to 499 so it fits the 5100-float array,
	 * then scatters every star over the screen with random frame, speed, angle and spin.
	 */
	public final int p_ResetStars(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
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
	/**
	 * Same count rule for particles; marks every slot free.
	 */
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	/**
	 * Zeros the first 500 entries of the player record, including the chain and the load.
	 */
	public final int p_ResetPlayers(){
		m_n=0;
		while(m_n<=499){
			m_plr[m_n]=0.0f;
			m_n+=1;
		}
		return 0;
	}
	/**
	 * Sets up a game while m_GameMode is 11: resets state, generates a 301-column island mirrored
	 * about its middle, raises a landing pad at the centre, puts the player on it with the camera
	 * snapped, spawns level 1 through p_Replenish and starts the tune. Mode becomes 10, so
	 * p_OnUpdate runs the game from the next update.
	 */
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
		// Seeds the generator from the clock so each game's terrain differs.
		bb_random.g_Seed=bb_app.g_Millisecs();
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_r=(int)(bb_random.g_Rnd2(0.0f,5.0f));
		}
		m_LevLong=300;
		m_m=0;
		m_h=0;
		m_x=0;
		while(m_x<=m_LevLong){
			m_Map[m_x*10]=0;
			m_Map[m_x*10+1]=0;
			m_x+=1;
		}
		m_x=0;
		// Heights are built from both ends toward the middle, column x and column 300-x alike. The
		// first 32 columns from each end stay 0, no ground; after that a random walk changes the
		// height by -1 to 2 on about half the columns, kept between 3 and 32 steps.
		while(m_x<=m_LevLong/2){
			if(m_x<32){
				m_h=0;
			}
			m_Map[m_x*10]=m_h;
			m_Map[(m_LevLong-m_x)*10]=m_h;
			if(bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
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
		// Three passes jitter each land column by -1 to 1 step, still within 3 to 32.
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
		while(m_n<=500){
			m_m=0;
			while(m_m<=9){
				m_Obj[m_n*10+m_m]=0.0f;
				m_m+=1;
			}
			m_n+=1;
		}
		m_Level=0;
		// The three centre columns are raised 4 steps above the last walk height to form the pad.
		m_l=m_LevLong/2;
		m_Map[(m_l-1)*10]=m_h+4;
		m_Map[m_l*10]=m_h+4;
		m_Map[(m_l+1)*10]=m_h+4;
		// The player starts 13 units into column 150, one step above the pad top.
		m_plr[1]=(float)(m_l*32+13);
		m_plr[2]=(float)(-((m_h+5)*16));
		m_plr[3]=m_plr[1];
		m_plr[4]=m_plr[2];
		m_aimx=m_plr[3]-bb_.g_jscrw*0.25f;
		m_aimy=m_plr[4]-bb_.g_jscrh*0.5f;
		m_scrx=m_aimx;
		m_scry=m_aimy;
		// p_Replenish moves m_Level from 0 to 1 and spawns the first enemies and pickups.
		p_Replenish();
		if(bb_.g_HasMusicStream==1){
			p_PlayTune("choppa",1);
		}
		return 0;
	}
	/**
	 * Returns the rank, "1st!" to "10th", that the score reaches in the current type's top ten,
	 * the first position it equals or beats, or an empty string. The rank is also left in m_n,
	 * which p_GameOver reads after calling it.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m]){
				if(m_n==0){
					m_n=m_m+1;
				}
			}
			m_m+=1;
		}
		int t_rank=m_n;
		if(t_rank==1){
			t_fout="1st!";
		}else if(t_rank==2){
			t_fout="2nd";
		}else if(t_rank==3){
			t_fout="3rd";
		}else if(t_rank==4){
			t_fout="4th";
		}else if(t_rank==5){
			t_fout="5th";
		}else if(t_rank==6){
			t_fout="6th";
		}else if(t_rank==7){
			t_fout="7th";
		}else if(t_rank==8){
			t_fout="8th";
		}else if(t_rank==9){
			t_fout="9th";
		}else if(t_rank==10){
			t_fout="10th";
		}
		return t_fout;
	}
	/**
	 * Game-over overlay: while m_GameMode is 10 it counts m_Ending up one per frame, darkening the
	 * screen to 0.7 over 28 frames and sliding in GAME OVER and, when ranked, a high-score note;
	 * at 90 it stops the music and sets mode 2 so p_LoadMenu records the score. Back on the menu
	 * m_Ending falls 2 per frame from 75 to fade the overlay out.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			float t_floaty=((float)(m_Ending))/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// Bars and text slide 12 units per frame and stop at 45% of the screen height.
			m_y=m_Ending*12;
			if(m_y>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,(float)(m_y*2+1),16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"GAME",1.0f,1.0f);
			p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f);
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-m_y/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-m_y/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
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
	/**
	 * Draws the credits panel: a grid of square tiles with gradient borders, scrolling lines from
	 * bb_.g_CreditText, the title image, and four corner discs showing device size and update
	 * rate, virtual size and render rate, a cog and the logo. m_CreditsIn, stepped from 0 to 30 in
	 * p_OnUpdate, drives the opening animation, and any press closes the panel.
	 */
	public final int p_CreditBox(){
		p_ResetDraw();
		this.m_credx=9;
		this.m_credy=9;
		// Tiles are square, using the larger of width/12 and height/12, so the shorter side gets
		// fewer tiles; on 800 by 450 the tile is about 66.7 and the grid 12 by 6.
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		this.m_credx=(int)(bb_.g_jscrw/t_gw);
		this.m_credy=(int)(bb_.g_jscrh/t_gh);
		float t_cx=bb_.g_jscrw/2.0f-(float)(this.m_credx)*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-(float)(this.m_credy)*t_gh*0.5f;
		float t_gz=t_gw;
		// m_p is 30 at first and 0 when fully open; tiles are pushed out from the centre by
		// m_p*q*|q|, where q is the tile's offset from the middle, lowered by 1 when below 1 so no
		// tile gets 0. With 12 columns, column 3 has q -4 and starts 16*m_p units left.
		this.m_p=30-this.m_CreditsIn;
		this.p_Alpha((float)(this.m_CreditsIn)/30.0f);
		// Tiles grow from nothing to full size over the first 20 frames of opening.
		if(this.m_CreditsIn<20){
			t_gz*=(float)(this.m_CreditsIn)/20.0f;
		}
		this.m_x=0;
		while(this.m_x<=this.m_credx){
			this.m_y=0;
			while(this.m_y<=this.m_credy){
				this.m_q=this.m_x-this.m_credx/2;
				if(this.m_q<1){
					this.m_q-=1;
				}
				float t_dx=(float)(this.m_x)*t_gw+(float)(this.m_p*this.m_q*bb_math.g_Abs(this.m_q))+t_cx;
				t_dx-=t_gz/2.0f;
				this.m_q=this.m_y-this.m_credy/2;
				if(this.m_q<1){
					this.m_q-=1;
				}
				float t_dy=(float)(this.m_y)*t_gh+(float)(this.m_p*this.m_q*bb_math.g_Abs(this.m_q))+t_cy;
				t_dy-=t_gz/2.0f;
				this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				// Border tiles are black and inner tiles white with a grey inset; in the
				// second-to-last row the inset widens across most of the width.
				if(this.m_x==0 || this.m_y==0 || this.m_x==this.m_credx || this.m_y==this.m_credy){
					this.p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				this.p_Rect(t_dx,t_dy,t_gz+1.0f,t_gz+1.0f);
				if(this.m_x>0 && this.m_y>0 && this.m_x<this.m_credx && this.m_y<this.m_credy){
					this.p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					this.m_q=2;
					this.m_w=2;
					this.m_e=4;
					this.m_r=4;
					if(this.m_y==this.m_credy-1){
						if(this.m_x>3 && this.m_x<this.m_credx-2){
							this.m_q=-6;
							this.m_e=-24;
						}
						if(this.m_x==this.m_credx-3){
							this.m_e=-4;
						}
					}
					this.p_Rect((float)(this.m_q)+t_dx,(float)(this.m_w)+t_dy,t_gz-(float)(this.m_e),t_gz-(float)(this.m_r));
				}
				if(this.m_x==0 || this.m_y==0 || this.m_x==this.m_credx || this.m_y==this.m_credy){
					this.p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border colours run as gradients, each clamped to 0..255: along the top from
					// green to red, down the left from green to blue, down the right from red to
					// blue, and along the bottom from black to white. Corner tiles get no colour
					// fill.
					this.m_b=(int)((512.0f/(float)(this.m_credx-2))*(float)(this.m_x-1));
					if(this.m_b<0){
						this.m_b=0;
					}
					if(this.m_b>255){
						this.m_b=255;
					}
					this.m_d=(int)(512.0f-(512.0f/(float)(this.m_credx-2))*(float)(this.m_x-1));
					if(this.m_d<0){
						this.m_d=0;
					}
					if(this.m_d>255){
						this.m_d=255;
					}
					this.m_c=(int)((512.0f/(float)(this.m_credy-2))*(float)(this.m_y-1));
					if(this.m_c<0){
						this.m_c=0;
					}
					if(this.m_c>255){
						this.m_c=255;
					}
					this.m_e=(int)(512.0f-(512.0f/(float)(this.m_credy-2))*(float)(this.m_y-1));
					if(this.m_e<0){
						this.m_e=0;
					}
					if(this.m_e>255){
						this.m_e=255;
					}
					this.m_f=(int)((255.0f/(float)(this.m_credx-2))*(float)(this.m_x-1));
					if(this.m_f<0){
						this.m_f=0;
					}
					if(this.m_f>255){
						this.m_f=255;
					}
					if(this.m_y==0){
						this.p_SetCol((float)(this.m_b),(float)(this.m_d),0.0f,-3717.0f);
					}
					if(this.m_x==0){
						this.p_SetCol(0.0f,(float)(this.m_e),(float)(this.m_c),-3717.0f);
					}
					if(this.m_x==this.m_credx){
						this.p_SetCol((float)(this.m_e),0.0f,(float)(this.m_c),-3717.0f);
					}
					if(this.m_y==this.m_credy){
						this.p_SetCol((float)(this.m_f),(float)(this.m_f),(float)(this.m_f),-3717.0f);
					}
					this.m_q=8;
					this.m_w=8;
					this.m_e=16;
					this.m_r=16;
					if(this.m_x==0 || this.m_x==this.m_credx){
						this.m_q=0;
						this.m_e=0;
					}
					if(this.m_y==0 || this.m_y==this.m_credy){
						this.m_w=0;
						this.m_r=0;
					}
					this.m_c=1;
					if(this.m_x==0 && this.m_y==0 || this.m_x==this.m_credx && this.m_y==0){
						this.m_c=0;
					}
					if(this.m_x==0 && this.m_y==this.m_credy || this.m_x==this.m_credx && this.m_y==this.m_credy){
						this.m_c=0;
					}
					if(this.m_c==1){
						this.p_Rect((float)(this.m_q)+t_dx,(float)(this.m_w)+t_dy,t_gz-(float)(this.m_e),t_gz-(float)(this.m_r));
					}
				}
				this.m_y+=1;
			}
			this.m_x+=1;
		}
		this.m_z=this.m_credx;
		if(this.m_Orientation==0){
			this.m_z=this.m_credy;
		}
		this.p_Alpha((float)(this.m_CreditsIn)/30.0f);
		this.p_SetSize(1.0f,-3717.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// The title image slides up 24 units per step of m_p as the panel opens.
		this.p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(this.m_p*24),0.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Lines scroll 0.3 units per frame, 1.8 while up or down is held; every 16 units the
		// offset wraps and the list advances one line.
		this.m_credscrA-=0.3f;
		if((this.p_PlayKeyAll(8,1))!=0 || (this.p_PlayKeyAll(0,1))!=0){
			this.m_credscrA-=1.5f;
		}
		if(this.m_credscrA<-16.0f){
			this.m_credscrA+=16.0f;
			this.m_credscrB+=1;
		}
		// The list cycles over entries 0 to length-2 of bb_.g_CreditText, with eight lines on
		// screen at once.
		this.m_t=bb_.g_CreditText.length-1;
		this.m_n=-3;
		while(this.m_n<=4){
			// Alpha is 1 within 12 units of the scroll's middle and reaches 0 at 52 units.
			float t_fp=bb_math.g_Abs2(((float)(this.m_n*16)+this.m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			this.p_Alpha(1.0f-t_fp);
			this.m_m=(this.m_n+this.m_credscrB)%this.m_t;
			if(this.m_m<0){
				this.m_m=this.m_t+this.m_m;
			}
			this.p_Text(bb_.g_jscrw/2.0f+24.0f,bb_.g_jscrh/2.0f-(float)(this.m_p*24)+(float)(this.m_n)*16.0f+this.m_credscrA,bb_.g_CreditText[this.m_m],0.8f,0.8f);
			this.m_n+=1;
		}
		this.p_Alpha((float)(this.m_CreditsIn)/30.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_SetSize(0.4f,-3717.0f);
		float t_dy=(float)((this.m_credy-1))*t_gh+(float)(this.m_p*4)+t_cy;
		this.p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		this.p_ResetDraw();
		this.p_Alpha((float)(this.m_CreditsIn)/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz,t_gz);
		this.p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Text(t_dx,t_dy-16.0f,String.valueOf(bb_graphics.g_DeviceWidth()),0.8f,0.8f);
		this.p_Text(t_dx,t_dy,String.valueOf(bb_graphics.g_DeviceHeight()),0.8f,0.8f);
		this.p_Text(t_dx,t_dy+16.0f,String.valueOf(this.m_fpsua),0.8f,0.8f);
		t_dx=((float)(this.m_credx)-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz,t_gz);
		this.p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Text(t_dx,t_dy-16.0f,String.valueOf((int)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		this.p_Text(t_dx,t_dy,String.valueOf((int)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		this.p_Text(t_dx,t_dy+16.0f,String.valueOf(this.m_fpsra),0.8f,0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(this.m_p*6);
		t_dy=((float)(this.m_credy)-1.5f)*t_gh+t_cy+(float)(this.m_p*3);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz,t_gz);
		this.p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_SetSize(1.0f,-3717.0f);
		this.p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=((float)(this.m_credx)-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=((float)(this.m_credy)-1.5f)*t_gh+t_cy+(float)(this.m_p*3);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz,t_gz);
		this.p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_SetSize(0.3f,-3717.0f);
		this.p_DrawImg(93,t_dx,t_dy,0.0f);
		// Any press, or controls 15, 10 or 11, close the panel; m_CreditsIn then counts down and
		// the panel keeps drawing until it reaches 0.
		if(this.m_mdAll>0 && this.m_mdis==0){
			this.m_mdis=1;
			this.m_CreditsOn=0;
			this.p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(this.m_kdis==0 && ((this.p_PlayKeyAll(15,1))!=0 || (this.p_PlayKeyAll(10,1))!=0 || (this.p_PlayKeyAll(11,1))!=0)){
			this.m_kdis=1;
			this.m_CreditsOn=0;
			this.p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Returns "name|detail" for a badge number; only badge 0 has text.
	 */
	public final String p_BadgeID(int t_fn){
		if(t_fn==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}else{
			return "";
		}
	}
	/**
	 * First part of the badge text, before the bar.
	 */
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(this.p_BadgeID(t_fn),"|")[0];
	}
	/**
	 * Second part of the badge text, after the bar.
	 */
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(this.p_BadgeID(t_fn),"|")[1];
	}
	/**
	 * Draws the badges panel and runs its scroll: down and up move the aim by 16, a drag on the
	 * panel moves it by 1.5 times the pointer movement, the aim never goes above 0, and the shown
	 * offset closes a sixth of the gap with a snap within 6.
	 */
	public final int p_BadgesBox(){
		this.p_ResetDraw();
		this.p_SetCol(255.0f,125.0f,0.0f,0.8f);
		this.p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		this.p_SetCol(100.0f,0.0f,0.0f,0.8f);
		this.p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
		this.m_y=(int)(this.m_BadgesScr);
		this.m_q=-1;
		if((this.p_PlayKeyAll(8,1))!=0){
			this.m_BadgesAimScr-=16.0f;
		}
		if((this.p_PlayKeyAll(0,1))!=0){
			this.m_BadgesAimScr+=16.0f;
		}
		if(this.m_BadgesAimScr>0.0f){
			this.m_BadgesAimScr=0.0f;
		}
		if(this.m_md>0 && (float)(this.m_mx)>bb_.g_jscrw*0.12f){
			this.m_d=this.m_mwy-this.m_my;
			this.m_BadgesAimScr-=(float)(this.m_d)*1.5f;
		}
		this.m_BadgesScr-=(this.m_BadgesScr-this.m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(this.m_BadgesScr-this.m_BadgesAimScr)<6.0f){
			this.m_BadgesScr=this.m_BadgesAimScr;
		}
		this.m_b=0;
		while(this.m_b<=-1){
			if((float)(this.m_y)>-72.0f && (float)(this.m_y)<bb_.g_jscrh+72.0f){
				this.p_SetSize(2.0f,-3717.0f);
				this.p_Alpha(0.5f);
				if(this.m_Badge[this.m_b]){
					this.p_Alpha(1.0f);
				}
				this.p_Text(0.18f*bb_.g_jscrw,(float)(this.m_y+16),this.p_BadgeName(this.m_b),0.0f,0.0f);
				if(this.m_Badge[this.m_b]){
					this.p_SetSize(1.0f,-3717.0f);
					if((this.p_Button(80,bb_.g_jscrw*0.8f,(float)(this.m_y+32),this.m_b))!=0){
						this.m_q=this.m_b;
					}
				}
			}
			this.m_y+=72;
			this.m_b+=1;
		}
		if(this.m_q>-1){
			this.p_SetCol(0.0f,40.0f,80.0f,0.7f);
			this.p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			this.p_SetSize(3.0f,-3717.0f);
			this.p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(this.m_q));
			this.p_SetSize(1.5f,-3717.0f);
			this.p_Text(0.15f*bb_.g_jscrw,bb_.g_jscrh*0.5f+120.0f,this.p_BadgeDetail(this.m_q),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Queues a rectangle and returns 1 when any down touch lies inside it, with 6 units of slack
	 * to the left and top and 12 past the right and bottom.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		this.p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(this.m_td[t_fn]!=0){
				if(this.m_tx[t_fn]>t_fx-6.0f && this.m_ty[t_fn]>t_fy-6.0f && this.m_tx[t_fn]<t_fx+t_fw+12.0f && this.m_ty[t_fn]<t_fy+t_fh+12.0f){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}
    /**
     * Options panel, drawn while m_OptionsOn is 1 or its slide m_OptionsIn is above 0. Rows are
     * Back (0), sound mode (1), touch side (2) and iCade (3) when bb_.g_isOuya is 0, and Credits
     * when not paused; rows are picked by touch or by up and down and used by a tap or an action
     * control.
     */
    public final int p_OptionBox() {
        p_ResetDraw();
        // Small marks in the four corners outline the edges of the virtual screen.
        if (bb_.g_isOuya == 1) {
            p_Rect(0.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(0.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(0.0f, bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(0.0f, bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
            p_Rect(bb_.g_jscrw - 16.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(bb_.g_jscrw - 8.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(bb_.g_jscrw - 16.0f, bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(bb_.g_jscrw - 8.0f, bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
        }

        // The screens underneath are blocked every frame; the panel uses m_Okdis and m_Omdis
        // instead and keeps them locked until the slide reaches 30.
        m_kdis = 1;
        m_mdis = 1;
        if (m_OptionsIn != 30) {
            m_Okdis = 1;
            m_Omdis = 1;
        }

        p_SetCol(150.0f, 75.0f, 0.0f, 0.85f);
        // The panel rises 24 units per step of m_OptionsIn, starting 720 units low.
        p_Rect(50.0f, (float) (0 + (30 - m_OptionsIn) * 24), bb_.g_jscrw - 100.0f, bb_.g_jscrh);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);

        m_CogSpin += 0.2f;
        p_SetSize(1.5f, -3717);
        if (m_OptionsSelect == 0) p_SetSize(2.0f, -3717);

        // The cog slides in from the left, 12 units per step, to x 100.
        m_x = 100 - (30 - m_OptionsIn) * 12;
        m_y = 60;
        p_SetRot(0 - m_CogSpin * 0.66f);
        p_DrawImg(95, m_x, m_y, 8.0f);
        p_SetRot(m_CogSpin * 0.33f);
        p_DrawImg(95, m_x, m_y, 9.0f);
        m_s = 10;
        p_SetRot(m_CogSpin);
        m_a = p_Button(95, m_x, m_y, m_s);
        // Back also closes the panel, and closing here runs p_Save.
        if (p_PlayKeyAll(99, 1) != 0) m_a = 1;
        if (m_a != 0 && m_Omdis == 0 && m_Okdis == 0) {
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            p_Save();
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717);
        p_Text((float) (m_x + 76), (float) (m_y), "<[BACK]", 0.0f, 1.0f);

        if (bb_.g_isOuya == 1) {
            m_y = 92 - (30 - m_OptionsIn) * 12;
            p_ResetDraw();
            p_SetSize(2.0f, -3717);
            p_Text(bb_.g_jscrw * 0.6f, m_y, "L1 <      Overscan      > R1", 1.0f, 1.0f);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717);
            p_Rect((bb_.g_jscrw * 0.6f - 128.0f), (m_y - 5), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            p_Rect((bb_.g_jscrw * 0.6f - 132.0f + (m_Set[14]) * 2.67f), (m_y - 8), 8.0f, 16.0f);
            if (p_MouseIn_Centered((bb_.g_jscrw * 0.6f), m_y - 8, 256.0f, 16.0f) != 0) {
                if (m_Omdis == 0) {
                    m_Omdis = 1;
                    p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                    if (bb_.g_overscan > 1.0f) m_Set[14] = 1;
                    if (bb_.g_overscan < 32.0f) m_Set[14] = 96;
                }
            }
            if (p_PlayKeyAll(14, 1) != 0) {
                if (m_Okdis == 0) {
                    m_Set[14] -= 16;
                    m_Okdis = 1;
                }
            }
            if (p_PlayKeyAll(15, 1) != 0) {
                if (m_Okdis == 0) {
                    m_Set[14] += 16;
                    m_Okdis = 1;
                }
            }
            if (m_Set[14] < 1) m_Set[14] = 1;
            if (m_Set[14] > 96) m_Set[14] = 96;
            bb_.g_overscan = m_Set[14];
        }

        // m_o counts rows as they are laid out; after the last one it is the highest index
        // down-navigation may reach.
        m_o = 1;
        m_x = 100;
        m_y = 130 + (30 - m_OptionsIn) * 24;
        p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
        if (m_OptionsSelect == m_o) p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
        // Each row's touch strip runs from 84 units in from the left to 84 from the right;
        // touching it selects the row and counts as using it.
        m_a = p_Touch((float) (m_x - 16), (float) (m_y - 2), bb_.g_jscrw - ((m_x - 16) * 2), 24.0f);
        if (m_a == 1) m_OptionsSelect = m_o;
        // While the row is selected, any action control uses it as well.
        if (m_OptionsSelect == m_o) {
            if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                m_a = 1;
            }
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_SetSize(2.0f, -3717);
        // Without music the mode is simply on (1) or off (0); with music it cycles off, effects
        // and music, effects only, music only. Out-of-range values are reset to off.
        if (bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0) {
            if (m_Set[5] == 0) p_Text((float) (m_x), m_y, "Sound : Off", 0.0f, 0.0f);
            if (m_Set[5] == 1) p_Text((float) (m_x), m_y, "Sound : On", 0.0f, 0.0f);
            if (m_Set[5] < 0 || m_Set[5] > 1) m_Set[5] = 0;
        }
        if (bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1) {
            if (m_Set[5] == 0) p_Text((float) (m_x), m_y, "Sound : Off", 0.0f, 0.0f);
            if (m_Set[5] == 1) p_Text((float) (m_x), m_y, "Sound : SFX + Music", 0.0f, 0.0f);
            if (m_Set[5] == 2) p_Text((float) (m_x), m_y, "Sound : SFX", 0.0f, 0.0f);
            if (m_Set[5] == 3) p_Text((float) (m_x), m_y, "Sound : Music", 0.0f, 0.0f);
            if (m_Set[5] < 0 || m_Set[5] > 3) m_Set[5] = 0;
        }
        // Stepping into mode 2 or 0 stops any playing tune.
        if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
            if (bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1) {
                m_Set[5] = ((m_Set[5] + 1) % 4);
                if (m_Set[5] == 2 || m_Set[5] == 0) p_StopTune();
            }
            if (bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0) {
                m_Set[5] = 1 - m_Set[5];
                if (m_Set[5] < 0 || m_Set[5] > 1) m_Set[5] = 0;
            }
            m_Okdis = 1;
            m_Omdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }

        if (bb_.g_isOuya == 0) {
        	m_o += 1;
        	m_x = 100;
        	m_y += 40;
        	p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);	
        	if (m_OptionsSelect == m_o) p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
          m_a = p_Touch((float)(m_x - 16), (float)(m_y - 2), bb_.g_jscrw - ((m_x - 16) * 2), 24.0f);
        	if (m_a == 1) m_OptionsSelect = m_o;
        	if (m_OptionsSelect == m_o) {
        		if (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0) m_a=1;
        	}
        	p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        	p_SetSize(2.0f, -3717);        
        	if (m_Set[17] == 0) p_Text((float)(m_x), m_y, "Touch : Left = Move", 0.0f, 0.0f);
        	if (m_Set[17] == 1) p_Text((float)(m_x), m_y, "Touch : Right = Move", 0.0f, 0.0f);        
        	// Swapping the steering side clears all buttons so a press held from the old layout
        	// does not stick.
        	if (m_a != 0 && m_Omdis == 0 && m_Okdis == 0) {
            m_Set[17] = 1 - m_Set[17];
            m_Okdis = 1;
            m_Omdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            m_n = 0;
			while (m_n <= 19) {
				m_but[m_n] = 0;
				m_n=m_n+1;
			};
      }
    }
  
    if (bb_.g_isOuya == 0) {
    	m_o += 1;
    	m_x = 100;
    	m_y += 40;
    	p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
    	if (m_OptionsSelect == m_o) p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
      m_a = p_Touch((float)(m_x - 16), (float)(m_y - 2), bb_.g_jscrw - ((m_x - 16) * 2), 24.0f);
    	if (m_a == 1) m_OptionsSelect = m_o;
    	if (m_OptionsSelect == m_o) {
    		if (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0) m_a=1;
    	}
    	p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
    	p_SetSize(2.0f, -3717);
    	if (bb_.g_iCadeControls == 0) p_Text((float)(m_x), m_y, "iCade : Off", 0.0f, 0.0f);
    	if (bb_.g_iCadeControls == 1) p_Text((float)(m_x), m_y, "iCade : On", 0.0f, 0.0f);
    	if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
    		// Toggling iCade also switches keyboard character input through p_iCade.
    		bb_.g_iCadeControls = 1 - bb_.g_iCadeControls;
    		p_iCade(bb_.g_iCadeControls);
        m_Okdis = 1;
        m_Omdis = 1;
        p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        m_n = 0;
    		while (m_n <= 19) {
    			m_but[m_n] = 0;
    			m_n=m_n+1;
    		};
    	}
    }
  
    // Credits are not offered while paused; choosing them closes options and opens credits without
    // saving.
    if (m_Paused == 0) {
    	m_o += 1;
    	m_x = (int)(bb_.g_jscrw - 264.0f);
    	m_y += 50;
      	p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);	
      if (m_OptionsSelect == m_o) p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);	
          m_a = p_Touch((float)(m_x - 16), (float)(m_y - 2), 180.0f, 24.0f);
      	if (m_a == 1) m_OptionsSelect = m_o;
      	if (m_OptionsSelect == m_o) {
      		if (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0) m_a=1;
      	}
      	p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
      	p_SetSize(2.0f, -3717);
      	p_Text((float)(m_x), m_y, "Credits", 0.0f, 0.0f);
      	if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
      		m_CreditsOn = 1;
          m_Okdis = 0;
          m_Omdis = 0;
          m_OptionsOn = 0;
        }
    }

    // With Back selected, controls 15, 10 or 11 close the panel and save.
    if (m_Okdis == 0 && (p_PlayKeyAll(15,1) != 0 || p_PlayKeyAll(10,1) != 0 || p_PlayKeyAll(11,1) != 0) && m_OptionsSelect == 0) {
      m_Okdis = 1;
      m_OptionsOn = 0;
      p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
      p_Save();
    }
    if (m_Okdis == 0 && (p_PlayKeyAll(0,1) != 0 || p_PlayKeyAll(3,1) != 0) && m_OptionsSelect > 0) {
      m_OptionsSelect = m_OptionsSelect - 1;
      m_Okdis = 1;
      p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
    }
    if (m_Okdis == 0 && (p_PlayKeyAll(8,1) != 0 || p_PlayKeyAll(5,1) != 0) && m_OptionsSelect < m_o) {
      m_OptionsSelect = m_OptionsSelect + 1;
      m_Okdis = 1;
      p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
    }
    // The panel's latches release only when the pointer and all polled controls are up.
    if (m_mdAll == 0) m_Omdis = 0;
    if (p_PlayKeyAll(0,1) == 0 && p_PlayKeyAll(3,1) == 0 && p_PlayKeyAll(5,1) == 0 && p_PlayKeyAll(8,1) == 0 && p_PlayKeyAll(10,1) == 0 && p_PlayKeyAll(11,1) == 0 && p_PlayKeyAll(12,1) == 0 && p_PlayKeyAll(13,1) == 0 && p_PlayKeyAll(14,1) == 0 && p_PlayKeyAll(15,1) == 0 && p_PlayKeyAll(16,1) == 0 && p_PlayKeyAll(17,1) == 0 && p_PlayKeyAll(99,1) == 0) m_Okdis = 0;
    p_ResetDraw();

    return 0;
  }
  /**
   * Loads effect t_fs from a three-digit file name: 7 gives sfx/007.wav, 42 gives sfx/042.wav, 123
   * gives sfx/123.wav.
   */
  public final int p_LoadSFX(int t_fs) {
    if (t_fs < 10) {
    	m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
    }
    if (t_fs > 9 && t_fs < 100) {
    	m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");
    }
    if (t_fs > 99) {
    	m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");
    }
    return 0;
  }
  // Loads one asset per call, stepping through the loading sequence until it resets to 0.
  public final int p_Loader() {
    // The asset scale is recomputed on every step with the same rule as p_Reload.
    m_J_Retina = 1;
    m_J_RetinaD = 1;
    if (bb_graphics.g_DeviceWidth() > 630 || bb_graphics.g_DeviceHeight() > 630) {
        m_J_Retina = 2;
        m_J_RetinaD = 0.5f;
    }
    if (bb_graphics.g_DeviceWidth() > 1230 || bb_graphics.g_DeviceHeight() > 1230) {
        m_J_Retina = 4;
        m_J_RetinaD = 0.25f;
    }
    // Steps 1 to 27 each load one image or sound; the first step past 27 sets m_J_Loader to 0,
    // which ends loading and lets p_OnUpdate run the game screens.
    if (m_J_Loader == 1) {
        p_LoadImg(97, "common/icons",32,32,16,1);
        p_LoadSFX(96);
    }
    else if (m_J_Loader == 2) p_LoadImg(95, "common/Buttons", 64, 64, 16, 1);
    else if (m_J_Loader == 3) p_LoadImg(94, "common/dpad",32,32,16,1);
    else if (m_J_Loader == 4) {
    	p_LoadImg(93, "common/AGAWLogo",256,256,1,1);
    	// The jingle plays only on the first load, not when a resize restarts the loader.
    	if (m_FirstLoad_Jingle == 0) {
    		p_PlaySFX(96,1.0f,1.0f,0.0f);
    		m_FirstLoad_Jingle = 1;
    	}
    }
    else if (m_J_Loader == 5) p_LoadImg(91, "common/Testcard_Circle",256,256,1,1);
    else if (m_J_Loader == 6) p_LoadFont(90, "fonts/editundo", 7, 10);
    else if (m_J_Loader == 7) p_LoadSFX(1);
    else if (m_J_Loader == 8) p_LoadSFX(95);
    else if (m_J_Loader == 9) p_LoadSFX(98);
    else if (m_J_Loader == 10) p_LoadSFX(99);
    else if (m_J_Loader == 11) p_LoadImg(99, "menu", 256, 256, 4, 1);
    else if (m_J_Loader == 12) p_LoadImg(98, "logo", 256, 128, 1, 1);
    else if (m_J_Loader == 13) p_LoadImg(96, "parts", 8, 8, 256, 1);
    else if (m_J_Loader == 14) p_LoadImg(80, "BadgesA", 64, 64, 64, 1);
    else if (m_J_Loader == 15) p_LoadImg(1, "gfx", 32, 32, 16, 1);
    else if (m_J_Loader == 16) p_LoadImg(2, "gfx_small", 8, 8, 64, 1);
    else if (m_J_Loader == 17) p_LoadSFX(2);
    else if (m_J_Loader == 18) p_LoadSFX(3);
    else if (m_J_Loader == 19) p_LoadSFX(4);
    else if (m_J_Loader == 20) p_LoadSFX(5);
    else if (m_J_Loader == 21) p_LoadSFX(6);
    else if (m_J_Loader == 22) p_LoadSFX(7);
    else if (m_J_Loader == 23) p_LoadSFX(8);
    else if (m_J_Loader == 24) p_LoadSFX(9);
    else if (m_J_Loader == 25) p_LoadSFX(10);
    else if (m_J_Loader == 26) p_LoadSFX(11);
    else if (m_J_Loader == 27) p_LoadImg(3, "gfx_harrier", 128, 32, 16, 1);
    else m_J_Loader = 0;
    // The step advances after its load, so step 28 is the one that finishes.
    if (m_J_Loader > 0) m_J_Loader += 1;
    // p_WaitStart clears the queue and draws the spinning loading screen on every step.
    p_WaitStart(1);
    return 0;
  }
  /**
   * Like p_Button but only tests touch slot 0; the d-pad uses it to be grabbed and moved.
   */
  public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff) {
    int t_fn = 0;
    p_DrawImg(t_fi, t_fx, t_fy, t_ff);
    if (m_tx[t_fn] > t_fx - m_imgd[t_fi * 3] * m_J_RetinaD * m_J_Scale_X * 0.5f && m_tx[t_fn] < m_imgd[t_fi * 3] * m_J_RetinaD * m_J_Scale_X * 0.5f + t_fx && m_ty[t_fn] > t_fy - m_imgd[t_fi * 3 + 1] * m_J_RetinaD * m_J_Scale_Y * 0.5f && m_ty[t_fn] < m_imgd[t_fi * 3 + 1] * m_J_RetinaD * m_J_Scale_Y * 0.5f + t_fy && m_mdAll > 0) return 1; else return 0;
  }
  /**
   * Slides badge notices in from the left edge: each active slot's tick rises 1 per frame, the box
   * moves 16 units per frame from -160, holds, slides out from tick 230 and frees its slot after
   * 240. At tick 5 the box is at -80, at tick 10 fully in.
   */
  public final int p_ShowBadges() {
    p_ResetDraw();
    m_w = 160;
    m_b = 0;
    while (m_b <= 12) {
      if (m_BadgeTick[m_b] > 0) {
        m_BadgeTick[m_b] = m_BadgeTick[m_b] + 1;
        m_x = -m_w + m_BadgeTick[m_b] * 16;
        if (m_BadgeTick[m_b] > 240 - m_w / 16) m_x = -m_w + (240 - m_BadgeTick[m_b]) * 16;
        if (m_x > 0) m_x = 0;
        if (m_BadgeTick[m_b] > 240) m_BadgeTick[m_b] = 0;
    	p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
        p_Rect((float)(m_x), bb_.g_jscrh - (m_b + 1) * 34, 160.0f, 32.0f);
    	p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_Text((float)(m_x + 16), (4.0f + (bb_.g_jscrh - (m_b + 1) * 34)), p_BadgeName(m_BadgeGet[m_b]), 0.0f, 0.0f);
        // Badge art exists for numbers below 64, the 64 frames of image 80.
        if (m_BadgeGet[m_b] < 64) {
          p_SetSize(0.5f, -3717);
          p_DrawImg(80, (m_x + (m_w - 16)), (bb_.g_jscrh - (m_b + 1) * 34 + 16.0f), m_BadgeGet[m_b]);
          p_SetSize(1,-3717);
        }
      }
      m_b = m_b + 1;
    }
    return 0;
  }
	/**
	 * Per-update driver: reads back and debug keys and async events, tracks the update rate,
	 * converts mouse and touch to virtual units, releases latches, dispatches the current mode and
	 * overlays, runs the loader, decodes iCade characters, clears one-frame buttons, draws
	 * on-screen controls and the accelerometer widget, and queues badge notices last so they sit
	 * on top.
	 */
	@Override
	public final int p_OnUpdate(){
		// m_but[19] is the frame's back signal, from a key hit when bb_.g_isOuya is 0 or from pad
		// button 14 hits when it is 1.
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=0;
		}
		if(bb_.g_isOuya==1){
			if(bb_input.g_JoyHit(14,0)>0){
				m_but[19]=1;
			}
		}
		//if f11 then toggle full screen
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		//force an error deliberately (handy for debugging the debugger ,-)
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		//toggle debug mode on / off on pressing F1
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		//************************************************************************************************************
		//***   Async events ,-)
		//************************************************************************************************************
		bb_asyncevent.g_UpdateAsyncEvents();
		//************************************************************************************************************
		//***   Pause the music ,-)
		//************************************************************************************************************
		if(bb_.g_HasMusicStream==1){
			// Streamed music follows the pause flag every update.
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		//************************************************************************************************************
		//***   FPS
		//************************************************************************************************************
		if(bb_app.g_Millisecs()-m_lmsu>0){
			// Update rate measured and averaged the same way as the render rate in p_OnRender.
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		//************************************************************************************************************
		//***   Keep the music player alive ,-)
		//************************************************************************************************************
		if(bb_.g_HasMusic==1){
			int t_on=0;
			if(m_Set[5]==1 || m_Set[5]==3){
				t_on=1;
			}
			// The music player is told the pause state and whether the sound mode includes music
			// (1 or 3).
			m_MusicPlayer.p_JM_Alive_U(m_Paused,t_on);
		}
		//************************************************************************************************************
		//***   Mouse position ,-)
		//************************************************************************************************************
		m_mwx=m_mx;
		// The previous position is saved before the new one is read, for drag distances.
		m_mwy=m_my;
		float t_o2=bb_.g_overscan*(bb_graphics.g_DeviceHeight()/(float)bb_graphics.g_DeviceWidth());
		// Positions subtract the overscan margin and divide by the scale p_OnRender computed,
		// giving virtual units.
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On the first frame of a press the previous position is set to the current one, so the
		// drag distance starts at 0 rather than jumping from where the pointer last was.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		// m_mdAll2 is set only on the update a press begins.
		m_mdAll2=bb_input.g_MouseHit(0);
		//************************************************************************************************************
		//***   Touch stuff ,-)
		//************************************************************************************************************		
		for(m_n=0;m_n<=9;m_n=m_n+1){
			// Slots are reset to -3717 every update and refilled from those that are down; any
			// touch also counts as the pointer being down.
			m_td[m_n]=0;
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_o2)/m_scaleY);
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		// The pointer latch releases only when no pointer or touch is down.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}//used for delay on mouse hitting
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;//we have no keys down so disable off
		}
		//************************************************************************************************************
		//***   Press Escape in Credits screens
		//************************************************************************************************************
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0){
			// Back closes credits or badges on the menu; the options panel handles its own back
			// control.
			if(m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
				m_CreditsOn=0;//kill screen
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		//------------------------------------------------------------------------------------------------------------
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		//************************************************************************************************************
		//***   Game Loopers ,-)
		//************************************************************************************************************
		if(m_J_Loader==0){
			//the mode is read once, so a mode change waits for the next frame
			int t_mode=m_GameMode;
			if(t_mode==1){
				p_Menu();
			}else if(t_mode==2){
				// Mode 2 lasts one update: the score is recorded, a jingle plays and the menu
				// returns.
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_GameMode=1;
			}else if(t_mode==4){
				p_OuyaQuit();
			}//exit the game
			else if(t_mode==5){
				p_WaitStart(0);
			}//how to...
			else if(t_mode==10){
				p_Game();
				p_InGame();
			}else if(t_mode==11){
				p_LoadGame();
			}
			// p_GameOver runs while a finished game is still in mode 10 and on the menu, where it
			// fades the overlay out.
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			//show credits box
			if(m_GameMode==1 && (m_CreditsOn==1 || m_CreditsIn>0)){
				p_CreditBox();
			}
			// Credits and options slide over 30 updates: their counters rise while open and fall
			// after closing, and the panels keep drawing until the counter reaches 0.
			if(m_CreditsOn==0 && m_CreditsIn>0){
				m_CreditsIn-=1;
			}
			if(m_CreditsOn==1 && m_CreditsIn<30){
				m_CreditsIn+=1;
			}
			//Show badges box
			if(m_GameMode==1 && m_BadgesOn==1){
				p_BadgesBox();
			}
			//Show options box
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
		}
		//************************************************************************************************************
		//***   Loading bar, just sits on top of all the game modes
		//************************************************************************************************************
		if(m_J_Loader>0){
			// While loading, p_Loader runs instead of the game screens.
			p_Loader();
		}
		//************************************************************************************************************
		//***   iCade input
		//************************************************************************************************************
		if(bb_.g_iCadeControls==1){
			// Each character presses or releases one button: W and E, X and Z, A and Q, D and C
			// set buttons 0, 8, 3 and 5 to 2 and back to 0, and the other pairs do the same for
			// buttons 13 to 17 and 10 to 12, in either case.
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_chr="";
					t_chr=String.valueOf((char)m_a);
					if(t_chr.compareTo("W")==0 || t_chr.compareTo("w")==0){
						m_but[0]=2;
					}else{
						if(t_chr.compareTo("E")==0 || t_chr.compareTo("e")==0){
							m_but[0]=0;
						}else{
							if(t_chr.compareTo("X")==0 || t_chr.compareTo("x")==0){
								m_but[8]=2;
							}else{
								if(t_chr.compareTo("Z")==0 || t_chr.compareTo("z")==0){
									m_but[8]=0;
								}else{
									if(t_chr.compareTo("A")==0 || t_chr.compareTo("a")==0){
										m_but[3]=2;
									}else{
										if(t_chr.compareTo("Q")==0 || t_chr.compareTo("q")==0){
											m_but[3]=0;
										}else{
											if(t_chr.compareTo("D")==0 || t_chr.compareTo("d")==0){
												m_but[5]=2;
											}else{
												if(t_chr.compareTo("C")==0 || t_chr.compareTo("c")==0){
													m_but[5]=0;
												}else{
													if(t_chr.compareTo("Y")==0 || t_chr.compareTo("y")==0){
														m_but[13]=2;
													}else{
														if(t_chr.compareTo("T")==0 || t_chr.compareTo("t")==0){
															m_but[13]=0;
														}else{
															if(t_chr.compareTo("U")==0 || t_chr.compareTo("u")==0){
																m_but[14]=2;
															}else{
																if(t_chr.compareTo("F")==0 || t_chr.compareTo("f")==0){
																	m_but[14]=0;
																}else{
																	if(t_chr.compareTo("I")==0 || t_chr.compareTo("i")==0){
																		m_but[15]=2;
																	}else{
																		if(t_chr.compareTo("M")==0 || t_chr.compareTo("m")==0){
																			m_but[15]=0;
																		}else{
																			if(t_chr.compareTo("O")==0 || t_chr.compareTo("o")==0){
																				m_but[16]=2;
																			}else{
																				if(t_chr.compareTo("G")==0 || t_chr.compareTo("g")==0){
																					m_but[16]=0;
																				}else{
																					if(t_chr.compareTo("H")==0 || t_chr.compareTo("h")==0){
																						m_but[10]=2;
																					}else{
																						if(t_chr.compareTo("R")==0 || t_chr.compareTo("r")==0){
																							m_but[10]=0;
																						}else{
																							if(t_chr.compareTo("J")==0 || t_chr.compareTo("j")==0){
																								m_but[11]=2;
																							}else{
																								if(t_chr.compareTo("N")==0 || t_chr.compareTo("n")==0){
																									m_but[11]=0;
																								}else{
																									if(t_chr.compareTo("K")==0 || t_chr.compareTo("k")==0){
																										m_but[12]=2;
																									}else{
																										if(t_chr.compareTo("P")==0 || t_chr.compareTo("p")==0){
																											m_but[12]=0;
																										}else{
																											if(t_chr.compareTo("L")==0 || t_chr.compareTo("l")==0){
																												m_but[17]=2;
																											}else{
																												if(t_chr.compareTo("V")==0 || t_chr.compareTo("v")==0){
																													m_but[17]=0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}while(!(m_a==0));
		}
		//************************************************************************************************************
		//***   clear one-frame presses (1) so we don't endlessly hit a button
		//************************************************************************************************************
		for(m_n=0;m_n<=18;m_n=m_n+1){
			// Only the value 1 is cleared. On-screen and touch-side presses set 1, so each lasts
			// exactly one pass of the game logic, while iCade's 2 stays until its release
			// character.
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
		}
		//************************************************************************************************************
		//***   buttons drawn as last things so they are on top 
		//************************************************************************************************************
		if(bb_.g_OnScreenControls==1){
			// On-screen controls appear only in modes above 5 with iCade off; the position and
			// size settings are clamped to the screen first.
			if(m_GameMode>5 && bb_.g_iCadeControls==0){
				if(m_Set[10]<32){
					m_Set[10]=32;
				}
				if(m_Set[10]>bb_.g_jscrw-32.0f){
					m_Set[10]=(int)(bb_.g_jscrw-32.0f);
				}
				if(m_Set[11]<32){
					m_Set[11]=32;
				}
				if(m_Set[11]>bb_.g_jscrh-32.0f){
					m_Set[11]=(int)(bb_.g_jscrh-32.0f);
				}
				if(m_Set[12]<8){
					m_Set[12]=8;
				}
				if(m_Set[12]>25){
					m_Set[12]=25;
				}
				//------------------------------------------------------------------------------------------------------------
				m_DPadX=m_Set[10];
				// m_Set[11] is measured up from the bottom edge, so the pad keeps its distance
				// from it when the screen height changes.
				m_DPadY=(int)(bb_.g_jscrh-m_Set[11]);
				// Size is stored in tenths, 8 to 25 giving a scale of 0.8 to 2.5, and the four
				// arrows sit 32 units times that scale from the centre.
				m_DPadZ=(float)m_Set[12]/10.0f;
				p_ResetDraw();
				p_SetCol(255.0f,255.0f,255.0f,0.6f);
				p_SetSize(m_DPadZ,-3717.0f);
				// Arrows press only while unpaused.
				if(p_Button(94,(float)m_DPadX-32.0f*m_DPadZ,(float)m_DPadY,4)!=0){
					if(m_Paused==0){
						m_but[3]=1;
					}
				}
				if(p_Button(94,(float)m_DPadX,(float)m_DPadY-32.0f*m_DPadZ,1)!=0){
					if(m_Paused==0){
						m_but[0]=1;
					}
				}
				if(p_Button(94,(float)m_DPadX,(float)m_DPadY+32.0f*m_DPadZ,9)!=0){
					if(m_Paused==0){
						m_but[8]=1;
					}
				}
				if(p_Button(94,(float)m_DPadX+32.0f*m_DPadZ,(float)m_DPadY,6)!=0){
					if(m_Paused==0){
						m_but[5]=1;
					}
				}
				p_DrawImg(94,(float)m_DPadX,(float)m_DPadY,5);
				//------------------------------------------------------------------------------------------------------------
				//while paused the d-pad can be moved with one finger and resized with two
				if(m_Paused>0){
					// While paused, a single touch on the pad moves it to the finger.
					p_SetSize(3.0f,-3717.0f);
					if(p_Button0(94,(float)m_DPadX,(float)m_DPadY,0)!=0){
						if(m_td[1]==0){
							m_Set[10]=m_tx[0];
							m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);
						}
					}
					if(m_td[1]==0){
						m_e=0;
						m_f=0;
					}
					// Two fingers resize it: m_d is minus their horizontal distance over 16, and
					// each frame's change is subtracted from the size, so spreading enlarges it;
					// fingers moving from 160 to 192 apart take m_d from -10 to -12 and add 2
					// tenths. m_e marks that a previous value exists.
					if(m_td[0]!=0 && m_td[1]!=0){
						m_d=m_tx[0]-m_tx[1];
						if(m_tx[1]<m_tx[0]){
							m_d=m_tx[1]-m_tx[0];
						}
						m_d=m_d/16;
						if(m_e==1){
							m_Set[12]=m_Set[12]-(m_d-m_f);
						}
						m_f=m_d;
						m_e=1;
					}
				}
				// Two fire buttons mirror the pad on the right side, set 24 units times the pad
				// scale apart diagonally, pressing buttons 10 and 11.
				p_SetSize(1.5f*m_DPadZ,-3717.0f);
				if(p_Button(94,bb_.g_jscrw-((float)m_DPadX-24.0f*m_DPadZ),(float)m_DPadY-24.0f*m_DPadZ,0)!=0){
					m_but[10]=1;
				}
				if(p_Button(94,bb_.g_jscrw-((float)m_DPadX+24.0f*m_DPadZ),(float)m_DPadY+24.0f*m_DPadZ,0)!=0){
					m_but[11]=1;
				}
			}
		}
		//************************************************************************************************************
		//***   Accelerometer
		//************************************************************************************************************
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured from the calibrated level; the smoothed copy closes a quarter of
			// its gap each frame and snaps within 0.005.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU=m_J_AXU-(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU=m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			// The icon in the bottom-left corner stores the current reading as the new level.
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			// The dot shows the smoothed tilt at 20 units per unit of reading.
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		// With iCade on the accelerometer values are zeroed.
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		//************************************************************************************************************
		//***   Debug info only in debug mode
		//************************************************************************************************************
		if(bb_.g_DebugMode==1){
			// Debug text shows the render rate and scale, moved to mid-height when the
			// accelerometer widget occupies the bottom corner.
			if(m_GameMode!=5){
				p_ResetDraw();
				if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
					p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
				if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
					p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
			}
		}
		//************************************************************************************************************
		//***   Draw badges
		//************************************************************************************************************
		p_ShowBadges();
		return 0;
	}
}
