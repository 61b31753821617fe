package com.RenveRex.MLRHelicopter;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_Paused = 0;
	int m_n = 0;
	int m_v = 0;
	int m_b = 0;
	int m_g = 0;
	int m_h = 0;
	int m_a = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_o = 0;
	int m_t = 0;
	int m_s = 0;
	int m_m = 0;
	int m_y = 0;
	int m_x = 0;
	int m_j = 0;
	int m_k = 0;
	int m_d = 0;
	int m_Score = 0;
	float[] m_plr = new float[512];
	float m_scrx = 0.0f;
	float m_aimx = 0.0f;
	float m_scry = 0.0f;
	float m_aimy = 0.0f;
	float m_ControlX = 0.0f;
	float m_ControlY = 0.0f;
	int m_EndofGame = 0;
	int m_GameRot = 0;
	float[] m_Obj = new float[5120];
	int m_f = 0;
	int m_LevLong = 0;
	int m_p = 0;
	int[] m_Map = new int[5000];
	int m_Level = 0;
	int m_Health = 0;
	int m_tspin = 0;
	int m_q = 0;
	int m_wave = 0;
	int m_ShowScore = 0;
	//---------------------------------------------------------------------
	public final int p_Game(){
		m_d = 250;
		// Sky brightness falls as the helicopter climbs above -640. For example, plr[2] = -1000
		// gives 250 + (-360)/4 = 160.
		if (m_plr[2] < -640.0f) {
			m_d = (int)(m_d + (m_plr[2] + 640.0f) / 4.0f);
		}
		// The floor of 80 is reached at plr[2] = -1320. Above that height the target y is pushed
		// down 16 per frame, which acts as a ceiling.
		if (m_d < 80) {
			m_d = 80;
			m_plr[4] += 16.0f;
		}
		p_CLS2D(0.0f, (float)(m_d) * 0.7f, (float)(m_d), 1.0f);
		// The camera closes 1/8 of its gap each frame. The aim is set after the step, so the
		// camera trails by a frame. The aim keeps the helicopter a quarter screen from the left
		// and centred vertically.
		float t_dx = (m_scrx - m_aimx) / 8.0f;
		float t_dy = (m_scry - m_aimy) / 8.0f;
		m_scrx -= t_dx;
		m_scry -= t_dy;
		m_aimx = m_plr[3] - bb_.g_jscrw * 0.25f;
		m_aimy = m_plr[4] - bb_.g_jscrh * 0.5f;
		p_DoStars(t_dx, t_dy);
		if (m_Paused == 0) {
			p_AnalogueControl();
			p_ResetDraw();
		}
		if (m_Paused == 0 && m_EndofGame == 0) {
			m_plr[3] += m_ControlX * 4.0f;
			m_plr[4] += m_ControlY * 2.0f;
			if (m_plr[3] > m_plr[1] + 3.0f) {
				m_plr[6] += 4.0f;
			}
			if (m_plr[3] < m_plr[1] - 3.0f) {
				m_plr[6] -= 4.0f;
			}
			// Tilt target plr[6] relaxes by 2 per frame, snaps to zero inside 1 and is clamped to
			// ±16. While steering, the net gain is +2 per frame.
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
			// plr[200] is the carried load. Each item drags the target down by 1/8 per frame, and
			// the actual position eases 1/16 toward the target.
			m_plr[4] += m_plr[200] / 8.0f;
			m_plr[1] -= (m_plr[1] - m_plr[3]) / 16.0f;
			m_plr[2] -= (m_plr[2] - m_plr[4]) / 16.0f;
			m_plr[5] -= (m_plr[5] - m_plr[6]) / 8.0f;
		}
		p_SetSize(2.0f, -3717);
		p_SetRot(m_plr[5]);
		// The rotor animation runs faster or slower with the direction of travel. Java % keeps the
		// sign, so a negative accumulator clamps to frame 0.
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
		m_plr[8] = m_plr[1] - m_scrx;
		m_plr[9] = m_plr[2] - m_scry;
		if (m_EndofGame == 0) {
			p_DrawImg(1, m_plr[8], m_plr[9], (float)(m_s));
		}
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
		if (m_plr[200] > 7.0f) {
			p_Alpha(0.3f);
		}
		// The rope is 17 segments of 5 floats starting at index 10, with slot +2 as the
		// carried-item flag. Walking from the tail down copies each predecessor before it is
		// overwritten, so the rope trails the helicopter. Each segment hangs 6 px below the one
		// above.
		for(m_m = 16; m_m >= 1; m_m--){
			m_x = (int)(m_plr[m_m * 5 + 10] * 32.0f - m_plr[(m_m - 1) * 5 + 10] * 32.0f);
			m_y = (int)(m_plr[m_m * 5 + 10 + 1] * 32.0f - m_plr[(m_m - 1) * 5 + 10 + 1] * 32.0f);
			m_a = (int)(float)(Math.atan2((float)(-m_x), (float)(m_y)) * bb_std_lang.R2D);
			p_SetRot((float)(m_a));
			m_plr[m_m * 5 + 10] = m_plr[(m_m - 1) * 5 + 10];
			m_plr[m_m * 5 + 10 + 1] = m_plr[(m_m - 1) * 5 + 10 + 1] + 6.0f;
			p_DrawImg(2, m_plr[m_m * 5 + 10] - m_scrx, m_plr[m_m * 5 + 10 + 1] - m_scry, 8.0f);
			if (m_plr[m_m * 5 + 10 + 2] > 0.0f) {
				p_DrawImg(2, m_plr[m_m * 5 + 10] - m_scrx, m_plr[m_m * 5 + 10 + 1] - m_scry, bb_random.g_Rnd2(4.0f, 5.9f));
			}
		}
		p_SetRot(0.0f);
		p_Alpha(1.0f);
		// Every third frame, carried items move one segment up the rope. The tail flag plr[92] is
		// cleared afterwards so the tail can hook again.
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
		// Segment 0 is re-anchored under the helicopter only after the shift. Its flag reaching 1
		// means an item arrived and is added to the load.
		m_plr[10] = m_plr[1] + 4.0f;
		m_plr[11] = m_plr[2] + 8.0f;
		if (m_plr[12] == 1.0f) {
			m_plr[12] = 0.0f;
			m_plr[200] += 1.0f;
			p_Gimme(5, m_plr[1], m_plr[2] - 48.0f);
			p_AddParticle(3, m_plr[1], m_plr[2] - 16.0f, 0.0f, -0.5f, 0, 0, 0);
			p_PlaySFX(10, 1.0f, 1.0f, 0.0f);
		}
		if (m_plr[201] > -1.0f) {
			m_plr[201] -= 1.0f;
		}
		m_a = 0;
		// Releasing fire resets the delay to 6. Holding fire lengthens each gap by 0.8, giving
		// shots 6, 6.8, 7.6… frames apart.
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
		// Terrain wraps every LevLong*32 px. t_dx is folded into [-128, m_p-128) so columns near
		// the seam still draw.
		m_p = (int)(m_LevLong * 32);
		for(m_n = 0; m_n <= m_LevLong; m_n++){
			t_dx = ((float)(m_n * 32) - m_scrx) % (float)m_p;
			if (t_dx > (float)(m_p) - 128.0f) {
				t_dx -= (float)(m_p);
			}
			if (t_dx < -128.0f) {
				t_dx += (float)(m_p);
			}
			t_dy = (float)(0 - m_Map[m_n * 10] * 16) - m_scry;
			if (t_dx > -64.0f && t_dx < bb_.g_jscrw + 64.0f) {
				m_d = 1;
				// The middle column gets the light beam. It and its two neighbours form the
				// landing pad.
				if (m_n == (int)((float)(m_LevLong) / 2.0f)) {
					p_SetCol(100.0f, 255.0f, 255.0f, 0.2f);
					p_Rect(t_dx - 4.0f, 0.0f, 40.0f, t_dy);
					p_Rect(t_dx, 0.0f, 32.0f, t_dy);
					p_Rect(4.0f + t_dx, 0.0f, 24.0f, t_dy);
					p_Rect(8.0f + t_dx, 0.0f, 16.0f, t_dy);
				}
				if (bb_math.g_Abs(m_n - (int)((float)m_LevLong / 2.0f)) < 2) {
					p_SetCol(255.0f, 255.0f, 0.0f, 1.0f);
					p_Rect(4.0f + t_dx, t_dy - 4.0f, 24.0f, bb_.g_jscrh);
					// A touchdown on the pad snaps the helicopter onto the pad surface. m_d = 0
					// stops the crash test below from also firing on this column.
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
						float t_12 = m_plr[200];
						if(t_12 == 0.0f){
							m_s = 0;
						}
						else if(t_12 == 1.0f){
							m_s = 25;
						}
						else if(t_12 == 2.0f){
							m_s = 50;
						}
						else if(t_12 == 3.0f){
							m_s = 100;
						}
						else if(t_12 == 4.0f){
							m_s = 200;
						}
						else if(t_12 == 5.0f){
							m_s = 400;
						}
						else if(t_12 == 6.0f){
							m_s = 800;
						}
						else if(t_12 == 7.0f){
							m_s = 1500;
						}
						else if(t_12 == 8.0f){
							m_s = 2500;
						}
						if (m_plr[200] > 8.0f) {
							m_s = 2500;
						}
						if (m_s > 0) {
							p_Gimme2(m_s, m_plr[3], m_plr[4] - 64.0f);
							p_Replenish();
							p_PlaySFX(11, 1.0f, 1.0f, 0.0f);
							for(m_k = 1; m_k <= m_plr[200]; m_k++){
								float f = m_plr[1];
								p_AddParticle(3, bb_random.g_Rnd2(-4.0f, 4.0f) + f, m_plr[2] - bb_random.g_Rnd2(8.0f, 14.0f), bb_random.g_Rnd2(-0.5f, 0.5f), -bb_random.g_Rnd2(0.3f, 0.8f), 0, 0, 0);
							}
						}
						m_plr[200] = 0.0f;
						m_plr[5] = 0.0f;
						m_plr[6] = 0.0f;
					}
				}
				// Touching other terrain costs 2-5 health and lifts the target 4 px while the
				// helicopter is still alive.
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
				// Columns under 35 from either end are yellow, and columns 35-38 shade toward
				// green.
				if (m_n < 35 || m_n > m_LevLong - 35) {
					p_SetCol(180.0f, 180.0f, 0.0f, 1.0f);
				}
				p_Rect(t_dx, t_dy, 32.0f, bb_.g_jscrh);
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
				// m_Map[n*10+1] == 1 marks a pickup. The rope tail hooks it only while the rope
				// hangs near straight (tail x within 4 of segment 10), the tail is empty and the
				// load is under 8.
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
		// Each object is 10 floats: type, x, y, dx, dy, animation counter, animation speed, timer,
		// health. Type 0 is free, 1 is enemy, 2 is enemy bullet, 3 is player bullet and 12 is
		// explosion.
		for(m_n = 0; m_n <= 500; m_n++){
			m_o = m_n * 10;
			if (m_Obj[m_o] > 0.0f) {
				if (m_Paused == 0 && m_EndofGame == 0) {
					m_Obj[m_o + 1] += m_Obj[m_o + 3];
					m_Obj[m_o + 2] += m_Obj[m_o + 4];
				}
				t_dx = (m_Obj[m_o + 1] - m_scrx) % (float)m_p;
				if (t_dx < -1024.0f) {
					t_dx += (float)(m_p);
				}
				t_dy = m_Obj[m_o + 2] - m_scry;
				if (m_Paused == 0 && m_EndofGame == 0) {
					m_Obj[m_o + 5] += m_Obj[m_o + 6];
					// Object x is kept within [0, m_p]. Objects leaving the band from -3200 to 32
					// are freed.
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
				if (m_Obj[m_o + 7] > -128.0f) {
					m_Obj[m_o + 7] -= 1.0f;
				}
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
					// Enemies chase the player vertically, faster on later levels.
					if (t_dy < m_plr[9]) {
						m_Obj[m_o + 2] += bb_random.g_Rnd2(0.3f, 0.7f) + (float)(m_Level - 1) / 16.0f;
					}
					if (t_dy > m_plr[9]) {
						m_Obj[m_o + 2] -= bb_random.g_Rnd2(0.3f, 0.7f) + (float)(m_Level - 1) / 16.0f;
					}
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
				if (m_Obj[m_o] == 12.0f) {
					p_SetSize(3.0f, -3717);
					p_DrawImg(2, t_dx, t_dy, bb_random.g_Rnd2(16.0f, 18.9f));
					p_SetSize(1.0f, -3717);
					if (m_Obj[m_o + 7] < 0.0f) {
						m_Obj[m_o] = 0.0f;
					}
				}
				// Bullets below the terrain at their column are freed.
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
					// Player x is folded into [0, m_p) to match the wrapped object x. A hit turns
					// the bullet into an explosion lasting 64 frames.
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
				// Nearby enemies fire on about 8% of frames, at most once per 16 frames.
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
						// Volume fades with horizontal distance. For example, 160 px apart gives
						// (640-160)/640 = 0.75.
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
		m_wave = (m_wave + 2) % 360;
		m_tspin++;
		p_SetCol(0.0f, 80.0f, 160.0f, 0.4f);
		p_Rect(-128.0f, (float)(0) - (16.0f + m_scry) + (float)(Math.sin((float)(m_wave) * bb_std_lang.D2R)) * 4.0f, bb_.g_jscrw + 128.0f, bb_.g_jscrh);
		p_Rect(-128.0f, (float)(0) - (32.0f + m_scry) + (float)(Math.cos((float)(m_wave) * bb_std_lang.D2R)) * 4.0f, bb_.g_jscrw + 128.0f, bb_.g_jscrh);
		p_Rect(-128.0f, (float)(0) - (48.0f + m_scry) - (float)(Math.cos((float)(m_wave) * bb_std_lang.D2R)) * 4.0f, bb_.g_jscrw + 128.0f, bb_.g_jscrh);
		// Below the top water layer the player loses 10 health per frame.
		if (m_plr[9] > (float)(0) - (48.0f + m_scry) - (float)(Math.cos((float)(m_wave) * bb_std_lang.D2R)) * 4.0f) {
			m_Health -= 10;
		}
		p_DoParticles();
		m_GameRot++;
		m_h = 22;
		p_SetCol(0.0f, 0.0f, 120.0f, 1.0f);
		p_Rect(0.0f, 0.0f, bb_.g_jscrw, 38.0f);
		// The radar shows each column's offset from the player, wrapped into ±LevLong/2. Enemies
		// are drawn in 72 px height rows, and only rows -6..8 are shown.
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
				m_t = (int)((m_plr[2] - m_Obj[m_n * 10 + 2]) / 72.0f);
				if (m_t > -7 && m_t < 9) {
					p_Rect(bb_.g_jscrw / 2.0f - (float)(m_y - 1), (float)(m_h + 6 - m_t), 3.0f, 3.0f);
				}
			}
		}
		// Integer division makes the step 0 when the gap is under 6, so the snap below is needed
		// to reach the exact score.
		m_ShowScore -= (m_ShowScore - m_Score) / 6;
		if (bb_math.g_Abs(m_ShowScore - m_Score) < 6) {
			m_ShowScore = m_Score;
		}
		p_ResetDraw();
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		p_SetSize(2.0f, -3717);
		p_Text(bb_.g_jscrw / 2.0f - m_LevLong / 2, 12.0f, p_rstr(m_ShowScore, 8, "0"), 0.0f, 1.0f);
		// The end-of-game sounds play only on the first frame health drops below zero.
		if (m_Health < 0) {
			if (m_EndofGame == 0) {
				p_PlaySFX(6, 1.0f, 1.0f, 0.0f);
				p_PlaySFX(7, bb_random.g_Rnd2(0.7f, 1.2f), 1.0f, 0.0f);
			}
			p_StopTune();
			m_EndofGame = 1;
			m_Health = 0;
		}
		float halfScreenW = bb_.g_jscrw / 2.0f;
		p_Text(m_LevLong / 2 + halfScreenW, 12.0f, p_rstr(m_Health, 2, "0"), 2.0f, 1.0f);
		p_SetSize(1.0f, -3717);
		p_Text(bb_.g_jscrw / 2.0f, 15.0f, "Score", 2.0f, 1.0f);
		p_Text(78.0f + bb_.g_jscrw / 2.0f, 15.0f, "Health", 0.0f, 1.0f);
		p_SetSize(1.0f, -3717);
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		m_x = (int)(bb_.g_jscrw - 64.0f);
		m_y = 8;
		// Load icons form two rows of four. The second row sits 5 px right and 10 px lower, and
		// icons beyond the load are dimmed.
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
}
