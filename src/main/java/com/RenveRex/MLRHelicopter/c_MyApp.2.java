package com.RenveRex.MLRHelicopter;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int[] m_imgd=new int[300];
	int m_n=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	// Returns non-zero when control t_fn is held on the keyboard, a touch button
	//  or controller t_fController (-1 checks keyboard and touch buttons only)
	//  t_fAllowStick==1 also accepts the left stick for the directions
	//
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController)
	{
		int t_fout=0;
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
					case 99:
						if(bb_.g_isOuya==0){
							if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || (bb_input.g_JoyDown(6,t_fController))!=0 || (bb_input.g_JoyDown(7,t_fController))!=0 || (bb_input.g_JoyDown(14,t_fController))!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
							{
								return 1;
							}
						}else if(bb_.g_isOuya==1){
							// On this path only m_but[19] counts, and its value is returned as it
							// is.
							return m_but[19];
						}
						break;
				}
			}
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
		// A controller index of -1 ignores joypad buttons and the stick. Any other negative index
		// matches neither branch and returns 0.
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
						// Here the raw m_but value is returned rather than 1, so callers should
						// test for non-zero.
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
		int t_fout=0;
		int t_fstick=0;
		for(t_fstick=0;t_fstick<=3;t_fstick+=1){
			
			// A touch button in m_but is seen once per controller, so the sum can reach 4 from one
			// press. It is a count, not a flag.
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;

		// Resets to white, fully opaque, blend mode 1.
		m_J_R=(float)(255.0f);
		m_J_G=(float)(255.0f);
		m_J_B=(float)(255.0f);
		m_J_A=(float)(1.0f);
		m_J_Blend=(int)(1.0f);
		return 0;
	}
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		
		m_J_ClipA=(float)(0.0f);
		m_J_ClipB=(float)(0.0f);
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// -3717 is the "argument omitted" value here and in p_SetSize and p_SetCol; passing it
		// keeps the previous clear colour.
		if(t_fr>-3717.0f){
			m_J_CLS_R=(float)(t_fr);
			m_J_CLS_G=(float)(t_fg);
			m_J_CLS_B=(float)(t_fb);
			m_J_CLS_A=(float)(t_fa);
		}
		p_ResetDraw();
		// Empties the sprite list. Records queued before this call are discarded.
		m_sprtup=(int)(0.0f);
		return 0;
	}
	public final int p_SetRot(float t_fr){
		
		// The angle is negated before it is stored, and p_Text negates it back for its
		// trigonometry.
		m_J_Rot=(float)(-t_fr);
		return 0;
	}
	public final int p_SetSize(float t_fx,float t_fy){
		
		m_J_Scale_X=(float)(t_fx);
		// Height defaults to the width, so p_SetSize(2,-3717) scales both axes by 2.
		m_J_Scale_Y=(float)(t_fx);
		if(t_fy>-3717.0f){
			m_J_Scale_Y=(float)(t_fy);
		}
		return 0;
	}
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	float m_J_RetinaD=0.0f;
	// queue an image on the sprite list for drawing
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		
		// Each sprite record takes 15 floats, so a record starting below 37485 still fits in the
		// 37500-float list (37485+14 = 37499). At most 2500 records fit; further draws are dropped
		// without notice until p_CLS2D resets m_sprtup.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)((float)(t_fi));
			m_sprt[m_sprtup+1]=(float)(t_fx);
			m_sprt[m_sprtup+2]=(float)(t_fy);
			m_sprt[m_sprtup+6]=(float)(t_ff);
			m_sprt[m_sprtup+4]=(float)(m_J_Scale_X);
			m_sprt[m_sprtup+5]=(float)(m_J_Scale_Y);
			m_sprt[m_sprtup+3]=(float)(m_J_Rot);
			m_sprt[m_sprtup+7]=(float)(m_J_A);
			m_sprt[m_sprtup+10]=(float)(m_J_R);
			m_sprt[m_sprtup+11]=(float)(m_J_G);
			m_sprt[m_sprtup+12]=(float)(m_J_B);
		
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		
		m_J_R=(float)(t_fr);
		m_J_G=(float)(t_fg);
		m_J_B=(float)(t_fb);
		if(t_fa>-3717.0f){
			m_J_A=(float)(t_fa);
		}
		return 0;
	}
	// Draw a rectangle
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		
		
		if(m_sprtup<37485){
			// An image index of -3717 marks this record as a rectangle, and slots 4 and 5 then
			// hold its width and height instead of a scale.
			m_sprt[m_sprtup]=(float)(-3717.0f);
		
			m_sprt[m_sprtup+1]=(float)(t_fx);
			m_sprt[m_sprtup+2]=(float)(t_fy);
			m_sprt[m_sprtup+6]=(float)(0.0f);
			m_sprt[m_sprtup+4]=(float)(t_fw);
			m_sprt[m_sprtup+5]=(float)(t_fh);
			m_sprt[m_sprtup+3]=(float)(m_J_Rot);
			m_sprt[m_sprtup+7]=(float)(m_J_A);
			m_sprt[m_sprtup+10]=(float)(m_J_R);
			m_sprt[m_sprtup+11]=(float)(m_J_G);
			m_sprt[m_sprtup+12]=(float)(m_J_B);
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	// Similar to p_DrawImg but it checks for a pointer pressed over the image
	//  returns 1 when pressed
	//
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		// draw the image
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		// check each touch pointer (up to 10)
		for(t_fn=0;t_fn<=9;t_fn+=1){
			// m_imgd holds three ints per image: width at t_fi*3 and height at t_fi*3+1. The hit
			// box is centred on (t_fx,t_fy), so a 64-wide image at scale 1 and m_J_RetinaD 1
			// accepts x between t_fx-32 and t_fx+32. A pointer only counts while m_mdAll is above
			// zero.
			if(m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
				if(m_mdAll>0){
					m_o=1;
				}
			}
		}
		return m_o;
	}
	// play a sound effect on the next channel
	// variables: rate,volume,pan
	//returns 0
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if((m_Set[5])==1 || (m_Set[5])==2){
			// go to the next channel (up to 24)
			m_LChan=(int)(m_LChan+1)%(24);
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
	int m_J_Font=0;
	// print on the screen
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
		// The added leading space has glyph value 0. It is never drawn but still advances the pen,
		// so every glyph sits one advance further along.
		t_ftxt=" "+t_ftxt;
		int t_fl=0;
		int t_fv=0;
		int t_fwt=0;
		int t_fn=0;
		// This measures as many advances as the original text has characters, which gives the
		// width used for alignment.
		for(t_fn=0;t_fn<=t_ftxt.length()-2;t_fn=t_fn+1){
			t_fv=(int)(t_ftxt.charAt(t_fn)-32);
			float t_fw=0.0f;
			if(t_fv==77 || t_fv==87){
				t_fw=(float)(2.0f);
			}
			if(t_fv==45 || t_fv==55){
				t_fw=(float)(1.0f);
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=(float)(-3.0f);
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=(float)(-1.0f);
			}
			t_fwt=(int)(t_fwt+(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
		}
		float t_fsx=(float)(t_fcy-1.0f);
		// t_fc sets the horizontal alignment: 0 starts at t_fx, and 1 moves back by half the
		// width. For example, an 80-pixel line starts 40 pixels back.
		t_fx+=(float)(Math.sin(((-m_J_Rot-90.0f)*bb_std_lang.D2R)))*(float)(t_fwt)*(t_fc/2.0f);
		t_fy-=(float)(Math.cos(((-m_J_Rot-90.0f)*bb_std_lang.D2R)))*(float)(t_fwt)*(t_fc/2.0f);
		// t_fcy-1 shifts the text perpendicular to the line, so t_fcy of 1 leaves it unmoved.
		t_fx+=(float)(Math.sin((-m_J_Rot*bb_std_lang.D2R)))*(float)((m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fsx/2.0f);
		t_fy-=(float)(Math.cos((-m_J_Rot*bb_std_lang.D2R)))*(float)((m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fsx/2.0f);
		// Line starts are measured from this point, after alignment.
		float t_fsx2=(float)(t_fx);
		float t_fsy=(float)(t_fy);
		float t_fw2=0.0f;
		for(t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
			t_fv=(int)(t_ftxt.charAt(t_fn)-32);
			t_fw2=(float)(0.0f);
			if(t_fv==77 || t_fv==87){
				t_fw2=(float)(2.0f);
			}
			if(t_fv==45 || t_fv==55){
				t_fw2=(float)(1.0f);
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw2=(float)(-3.0f);
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw2=(float)(-1.0f);
			}
			// a literal "\n" in the text starts a new line
			if((int)(t_ftxt.charAt(t_fn))=='\\'){
				if((int)(t_ftxt.charAt(t_fn+1))=='n'){
					t_fn=t_fn+1;
					// -32 stops the pair "\n" from being drawn or advancing the pen. The next line
					// starts t_fl line heights below the saved start.
					t_fv=-32;
					t_fl+=1;
					t_fx=t_fsx2+(float)(Math.sin((((-m_J_Rot+180.0f)*bb_std_lang.D2R))))*((m_imgd[m_J_Font*3+1]+t_fw2)*m_J_Scale_Y*(float)(t_fl));
					t_fy=t_fsy-(float)(Math.cos((((-m_J_Rot+180.0f)*bb_std_lang.D2R))))*((m_imgd[m_J_Font*3+1]+t_fw2)*m_J_Scale_Y*(float)(t_fl));
				}
			}
			// The glyph frame is the character code minus 32, and only frames 1 to 127 are drawn.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font,t_fx,t_fy,(float)(t_fv));
			}
			if(t_fv>-32){
				t_fx+=(float)(Math.sin((((-m_J_Rot+90.0f)*bb_std_lang.D2R))))*((m_imgd[m_J_Font*3]+t_fw2)*m_J_Scale_X);
				t_fy-=(float)(Math.cos((((-m_J_Rot+90.0f)*bb_std_lang.D2R))))*((m_imgd[m_J_Font*3]+t_fw2)*m_J_Scale_X);
			}
		}
		return 0;
	}
	int m_J_Blend=0;
	float[] m_sprt=new float[37500];
	int m_sprtup=0;
	// pads t_fn on the left with t_ftxt to t_fd characters
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout=t_ftxt;
		// The shared field m_n is used as the loop counter, so its value is overwritten.
		for(m_n=1;m_n<=t_fd;m_n=m_n+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		// This keeps the last t_fd characters. p_rstr(7,3,"0") builds "00007" and gives "007",
		// while p_rstr(12345,3,"0") gives "345".
		return bb_std_lang.slice(t_fout,-t_fd);
	}
}
