package com.RenveRex.MLRHelicopter;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	int m_J_Loader;
	int m_Paused;
	int m_n;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_fpsra;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_a;
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	int m_d;
	int m_EndofGame;
	int m_f;
	int m_CreditsIn;
	int m_e;
	int m_OptionsIn;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	
	@Override
	public final int p_OnUpdate(){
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
			// Guarded so a frame that reports zero elapsed milliseconds cannot divide by zero. A
			// 20 ms frame gives 1000/20 = 50.
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		// Integer running average that keeps nine tenths of the old value. With an old value of 60
		// and a new frame at 50: (540+50)/10 = 59.
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		//************************************************************************************************************
		//***   Keep the music player alive ,-)
		//************************************************************************************************************
		if(bb_.g_HasMusic==1){
			int t_19=0;
			if(m_Set[5]==1 || m_Set[5]==3){
				t_19=1;
			}
			m_MusicPlayer.p_JM_Alive_U(m_Paused,t_19);
		}
		//************************************************************************************************************
		//***   Mouse position ,-)
		//************************************************************************************************************
		m_mwx=m_mx;
		m_mwy=m_my;
		// The overscan is scaled by height/width, so the vertical margin is in proportion to the
		// horizontal one. An overscan of 20 on 1920x1080 gives 11.25.
		float t_o2=bb_.g_overscan*(float)(bb_graphics.g_DeviceHeight()/(float)bb_graphics.g_DeviceWidth());
		m_mx=(int)(((float)bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)(((float)bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On the first frame of a press the previous position is set to the current one, so a drag
		// never starts with a jump.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		//************************************************************************************************************
		//***   Touch stuff ,-)
		//************************************************************************************************************		
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_td[m_n]=0;
			// -3717 is stored for a finger that is not down, so stale coordinates never look like
			// a touch.
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)(((float)bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)(((float)bb_input.g_TouchY(m_n)-t_o2)/m_scaleY);
				// Any touch counts as the mouse being down, which keeps m_mdis set until every
				// finger lifts.
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}//used for delay on mouse hitting
		// Key input stays disabled until none of these keys is held. A key that closes a screen
		// therefore cannot also act on the screen underneath.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;//we have no keys down so disable off
		}
		//************************************************************************************************************
		//***   Press Escape in Credits screens
		//************************************************************************************************************
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0){
			if(m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
				m_CreditsOn=0;//kill screen
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		//------------------------------------------------------------------------------------------------------------
		if(m_OptionsOn==1){
			// While the options box is open, key and mouse input for the rest of the frame is
			// disabled on every frame.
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
				// The menu is loaded and the mode switched to 1 in the same frame, so loading and
				// the sound play only once.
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
			// m_CreditsIn runs between 0 and 30, one step per frame. The box keeps drawing while
			// it counts down after closing. The count changes after drawing, so the first open
			// frame draws at 0.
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
			p_Loader();
		}
		//************************************************************************************************************
		//***   iCade input
		//************************************************************************************************************
		if(bb_.g_iCadeControls==1){
			// Drains every queued character this frame. The loop ends when g_GetChar returns 0.
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_chr="";
					t_chr=String.valueOf((char)m_a);
					if(t_chr.compareTo("W")==0 || t_chr.compareTo("w")==0){
						// Each button has a pair of letters: one sets it to 2 (held) and its
						// partner sets 0 (released). The value 2 survives the clearing loop below,
						// which resets only 1.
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
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
		}
		//************************************************************************************************************
		//***   buttons drawn as last things so they are on top 
		//************************************************************************************************************
		if(bb_.g_OnScreenControls==1){
			if(m_GameMode>5 && bb_.g_iCadeControls==0){
				// Keeps the d-pad at least 32 units from every edge. The size is kept to 8..25
				// tenths, so the scale runs from 0.8 to 2.5.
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
				// m_Set[11] is stored as distance from the bottom, so the pad stays anchored there
				// when the height changes. With height 480 and 64 stored, y is 416.
				m_DPadY=(int)(bb_.g_jscrh-m_Set[11]);
				// m_Set[12] is in tenths: 15 gives 1.5.
				m_DPadZ=(float)m_Set[12]/10.0f;
				p_ResetDraw();
				p_SetCol(255.0f,255.0f,255.0f,0.6f);
				p_SetSize(m_DPadZ,-3717.0f);
				if(p_Button(94,(float)m_DPadX-32.0f*m_DPadZ,(float)m_DPadY,4)!=0){
					// Arrow presses are ignored while paused.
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
					p_SetSize(3.0f,-3717.0f);
					if(p_Button0(94,(float)m_DPadX,(float)m_DPadY,0)!=0){
						// Only a one-finger touch moves the pad; a second finger means resize.
						if(m_td[1]==0){
							m_Set[10]=m_tx[0];
							m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);
						}
					}
					// Lifting the second finger drops the pinch baseline, so the next pinch starts
					// fresh.
					if(m_td[1]==0){
						m_e=0;
						m_f=0;
					}
					if(m_td[0]!=0 && m_td[1]!=0){
						// m_d always ends up as minus the horizontal finger gap over 16. The first
						// two-finger frame only records the baseline in m_f. After that, a wider
						// gap increases the size. Going from 160 to 192 apart: d goes from -10 to
						// -12, and the size rises by 2. The clamps above apply next frame.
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
				p_SetSize(1.5f*m_DPadZ,-3717.0f);
				// The two action buttons mirror the d-pad position onto the right side of the
				// screen.
				if(p_Button(94,(float)bb_.g_jscrw-((float)m_DPadX-24.0f*m_DPadZ),(float)m_DPadY-24.0f*m_DPadZ,0)!=0){
					m_but[10]=1;
				}
				if(p_Button(94,(float)bb_.g_jscrw-((float)m_DPadX+24.0f*m_DPadZ),(float)m_DPadY+24.0f*m_DPadZ,0)!=0){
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
			// Tilt is measured relative to the calibrated level, not absolute zero.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			// Each frame the smoothed value moves a quarter of the remaining gap. From 0 toward
			// 0.4 it reads 0.1, then 0.175. It snaps to the target once within 0.005, so it does
			// not creep forever.
			m_J_AXU=m_J_AXU-(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU=m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			// Pressing the button makes the current tilt the new level.
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=(float)bb_input.g_AccelX();
				m_J_AY_Level=(float)bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			// The dot moves 20 units per unit of smoothed tilt around the button centre.
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			// With iCade controls, tilt input is forced to zero.
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		//************************************************************************************************************
		//***   Debug info only in debug mode
		//************************************************************************************************************
		if(bb_.g_DebugMode==1){
			if(m_GameMode!=5){
				p_ResetDraw();
				if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
					// The text is moved to mid-height when the accelerometer widget occupies the
					// bottom-left corner.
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
