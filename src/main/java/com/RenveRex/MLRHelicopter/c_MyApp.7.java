package com.RenveRex.MLRHelicopter;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_n;
	boolean[] m_Badge=new boolean[256];
	int m_c;
	int m_w;
	int m_b;
	int m_fpsra;
	int m_r;
	int m_Orientation;
	int m_fpsua;
	int m_mx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis;
	int m_kdis;
	int m_CreditsOn;
	float m_BadgesScr;
	float m_BadgesAimScr;
	int m_t;
	int m_m;
	int m_y;
	int m_x;
	int m_d;
	int m_f;
	int m_p;
	int m_q;
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int m_e;
	int m_z;
	float m_credscrA;
	int m_credscrB;
	public final int p_CreditBox(){
		p_ResetDraw();
		this.m_credx=9;
		this.m_credy=9;
		// Cells are square, sized by the larger of a twelfth of the width or height. For example,
		// 1200x600 gives 100 px cells, a 12 by 6 grid.
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		this.m_credx=(int)((float)(bb_.g_jscrw)/t_gw);
		this.m_credy=(int)((float)(bb_.g_jscrh)/t_gh);
		float t_cx=(float)(bb_.g_jscrw)/2.0f-(float)(this.m_credx)*t_gw*0.5f;
		float t_cy=(float)(bb_.g_jscrh)/2.0f-(float)(this.m_credy)*t_gh*0.5f;
		float t_gz=t_gw;
		// p falls from 30 to 0 as m_CreditsIn reaches 30. The grid then settles and the alpha
		// reaches 1.
		this.m_p=30-this.m_CreditsIn;
		this.p_Alpha((float)(this.m_CreditsIn)/30.0f);
		// For the first 20 steps the cells also grow from nothing to full size.
		if(this.m_CreditsIn<20){
			t_gz*=(float)(this.m_CreditsIn)/20.0f;
		}
		this.m_x=0;
		while(this.m_x<=this.m_credx){
			this.m_y=0;
			while(this.m_y<=this.m_credy){
				// Offsets of 0 become -1, so every column and row, centre included, moves outward.
				// The spread grows with q*|q|.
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
				// Border cells are painted black first. The later colour pass overdraws them,
				// except at the corners.
				this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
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
					// On the second-to-last row, inner panels from column 4 are shifted and
					// widened so neighbouring panels merge into one strip.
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
					// b rises 0 to 255 over the first half of the span and d falls 255 to 0 over
					// the second half. The values run to 512 before clamping, for a two-stop
					// gradient.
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
					// m_e and m_c are reused as scratch from here. The colour must already be set
					// before they are overwritten.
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
					// The four corner cells get no coloured inset.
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
		this.p_DrawImg(91,(float)(bb_.g_jscrw)/2.0f,(float)(bb_.g_jscrh)/2.0f-(float)(this.m_p*24),0.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Credits drift 0.3 px per frame, faster while key 8 or 0 is held. Every 16 px the offset
		// wraps and the next line index takes over.
		this.m_credscrA-=0.3f;
		if((this.p_PlayKeyAll(8,1))!=0 || (this.p_PlayKeyAll(0,1))!=0){
			this.m_credscrA-=1.5f;
		}
		if(this.m_credscrA<-16.0f){
			this.m_credscrA+=16.0f;
			this.m_credscrB+=1;
		}
		// Lines are indexed modulo length-1, so CreditText needs at least two entries. With one
		// entry the modulo by zero throws.
		this.m_t=bb_.g_CreditText.length-1;
		this.m_n=-3;
		while(this.m_n<=4){
			// Fade by distance from the centre. With n=0 and offset 0, fp clamps to 0 and the line
			// is opaque. At n=4, fp is 1.3, clamped to 1, so the line is invisible.
			float t_fp=bb_math.g_Abs2(((float)(this.m_n*16)+this.m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			this.p_Alpha(1.0f-t_fp);
			// Java's % can return a negative value, so it is shifted back into 0..t-1.
			this.m_m=(this.m_n+this.m_credscrB)%this.m_t;
			if(this.m_m<0){
				this.m_m=this.m_t+this.m_m;
			}
			float f=(float)(bb_.g_jscrw)/2.0f+24.0f;
			float f1=(float)(bb_.g_jscrh)/2.0f-(float)(this.m_p*24)+(float)(this.m_n)*16.0f;
			this.p_Text(f,f1+this.m_credscrA,bb_.g_CreditText[this.m_m],0.8f,0.8f);
			this.m_n+=1;
		}
		this.p_Alpha((float)(this.m_CreditsIn)/30.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_SetSize(0.4f,-3717.0f);
		float t_dy=(float)((this.m_credy-1))*t_gh+(float)(this.m_p*4)+t_cy;
		this.p_DrawImg(98,(float)(bb_.g_jscrw)/2.0f,t_dy,0.0f);
		this.p_ResetDraw();
		this.p_Alpha((float)(this.m_CreditsIn)/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz,t_gz);
		this.p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)Math.floor((float)(bb_graphics.g_DeviceWidth()))),0.8f,0.8f);
		this.p_Text(t_dx,t_dy,String.valueOf((int)(float)Math.floor((float)(bb_graphics.g_DeviceHeight()))),0.8f,0.8f);
		this.p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)Math.floor((float)(this.m_fpsua))),0.8f,0.8f);
		t_dx=((float)(this.m_credx)-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz,t_gz);
		this.p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		this.p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		this.p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		this.p_Text(t_dx,t_dy,String.valueOf((int)(float)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		this.p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)Math.floor((float)(this.m_fpsra))),0.8f,0.8f);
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
		// This closes only while m_mdis is 0 and then sets it, so a held press fires once here.
		// The key path below is latched the same way by m_kdis.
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
	public final String p_BadgeID(int t_fn){
		// The result is "name|detail". Only id 0 is defined.
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}else{
			return "";
		}
	}
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(this.p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(this.p_BadgeID(t_fn),"|")[1];
	}
	public final int p_BadgesBox(){
		this.p_ResetDraw();
		this.p_SetCol(255.0f,125.0f,0.0f,0.8f);
		this.p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		this.p_SetCol(100.0f,0.0f,0.0f,0.8f);
		this.p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
		this.m_y=(int)(this.m_BadgesScr);
		// -1 means no badge is selected, so no detail panel is drawn.
		this.m_q=-1;
		if((this.p_PlayKeyAll(8,1))!=0){
			this.m_BadgesAimScr-=16.0f;
		}
		if((this.p_PlayKeyAll(0,1))!=0){
			this.m_BadgesAimScr+=16.0f;
		}
		// The scroll target never goes above 0, the top of the list.
		if(this.m_BadgesAimScr>0.0f){
			this.m_BadgesAimScr=0.0f;
		}
		if(this.m_md>0 && (float)(this.m_mx)>bb_.g_jscrw*0.12f){
			// Dragging right of the side bar scrolls by 1.5 times the pointer's vertical movement.
			this.m_d=this.m_mwy-this.m_my;
			this.m_BadgesAimScr-=(float)(this.m_d)*1.5f;
		}
		// Eases a sixth of the way per frame and snaps once within 6 px.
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
	 * Draws the area and returns 1 if any of the 10 touch slots is down inside it. The hit box
	 * reaches 6 px before the near edges and 12 px past the far ones.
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
}
