package com.RenveRex.MLRHelicopter;

// This file is an excerpt of a larger class. It holds the main menu drawing and input,
// the high score handling, the quit prompt, the oval helper and the wait/start screen.
// Members of the class used here that are declared elsewhere in the class:
//   public final int p_Reload()
//   public final int p_Save()
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_CLS2D(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)
//   public final String p_rstr(int t_fn, int t_fd, String t_ftxt)
//   public final int p_SetRot(float t_fr)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_GameMode = 0;
    int m_MenuIn = 0;
    int m_MenuSelect = 0;
    float m_MenuScroll = 0.0f;
    float m_MenuAccel = 0.0f;
    int m_kdis = 0;
    int m_mdis = 0;
    int m_mdAll = 0;
    int m_mdAll2 = 0;
    int[] m_High = new int[150];
    int m_Score = 0;
    int m_GameType = 0;
    int m_OptionsOn = 0;
    int m_CreditsOn = 0;
    int m_BadgesOn = 0;
    int m_mx = 0;
    int m_my = 0;
    int m_mwx = 0;
    int m_mwy = 0;
    float m_MenuPush = 0.0f;
    float m_BarWide = 0.0f;
    int m_Orientation = 0;
    int m_MenuOrientation = 0;
    int m_n = 0;
    int[] m_imgd = new int[300];
    int m_d = 0;
    int m_x = 0;
    int m_y = 0;
    int m_c = 0;
    int m_b = 0;
    int m_t = 0;
    int m_a = 0;
    float m_MenuScrollAim = 0.0f;
    int m_mrot = 0;
    int m_g = 0;
    int m_s = 0;
    int m_MenuFocus = 0;
    int m_l = 0;
    int m_m = 0;
    int m_J_Font = 0;
    int m_j = 0;
    int m_k = 0;
    float m_CogSpin = 0.0f;
    int m_OptionsSelect = 0;
    float[] m_sprt = new float[37500];
    int m_u = 0;
    int m_sprtup = 0;
    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    float m_J_A = 0.0f;
    float m_J_Rot = 0.0f;
    int m_J_Blend = 0;
    int m_wr = 0;
    float m_J_Scale_Y = 0.0f;

    public final int p_Alpha(float t_fa) {
        // Only stores the value; it affects shapes queued afterwards, such as p_Oval.
        m_J_A = t_fa;
        return 0;
    }

    public final int p_Menu() {
        p_CLS2D(0.0f, 0.0f, 80.0f, 1.0f);
        if (m_MenuIn < 0) {
            // The int cast truncates toward zero, so a negative m_MenuIn rises by exactly one per
            // frame. For example, -5 + 0.25 = -4.75 becomes -4.
            m_MenuIn = (int) ((float) m_MenuIn + 0.25f);
        }
        m_BarWide = 140.0f;
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
            bb_std_lang.error("");
        }
        if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(99, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
            m_GameMode = 4;
            m_kdis = 1;
            m_mdis = 1;
        }
        // m_mrot steps 0, 2 ... 58; divided by 6 and taken modulo 10, it gives animation frames 0
        // to 9.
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
        // GameType follows MenuSelect (1 to 3), so this picks that type's block of ten top scores.
        this.m_g = (this.m_GameType - 1) * 10;
        this.m_t = (int) (((float) m_imgd[(this.m_J_Font * 3) + 1]) * m_J_Scale_Y);
        this.m_s = (int) ((bb_.g_jscrh - 90.0f) - (bb_.g_jscrh / 2.0f));
        // This is the number of text lines that fit between half height and 90 px from the bottom.
        // With a height of 480 and a line height of 20: (480-90-240)/20 = 7 rows. It is clamped to
        // 10 because each list stores only ten entries.
        this.m_l = (int) (float) Math.floor((float) (this.m_s / this.m_t));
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
            // "\\n" is a backslash followed by n in the string, not a Java newline character.
            t_ftxto = (t_ftxto + "\\n") + p_rstr(this.m_High[this.m_g + this.m_m], 11, " ");
            this.m_m++;
        }
        if (this.m_CreditsOn == 0 && this.m_BadgesOn == 0 && this.m_OptionsOn == 0 && this.m_MenuSelect < 4) {
            p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - ((float) (m_MenuIn * 4))), 60.0f, t_ftxto, 0.0f, 0.0f);
        }
        p_SetCol(200.0f, 255.0f, 100.0f, 1.0f);
        p_SetSize(1.5f, -3717.0f);
        // Add 30 to move from the top-score block to the recent-score block of the same type.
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
        if (this.m_MenuSelect < 1 || this.m_MenuSelect > 4) {
            this.m_MenuSelect = 1;
        }
        if (this.m_MenuSelect == 4) {
            this.m_CogSpin += 0.5f;
        }
        // m_g is reused here as the 88 px spacing between menu buttons.
        this.m_g = 88;
        if (this.m_MenuSelect < 4) {
            this.m_GameType = this.m_MenuSelect;
        }
        if (this.m_mdAll == 0) {
            this.m_MenuPush = 0.0f;
        }
        this.m_MenuScrollAim += this.m_MenuAccel;
        // The scroll eases toward its aim, closing one eighth of the gap each frame.
        this.m_MenuScroll -= (this.m_MenuScroll - this.m_MenuScrollAim) / 8.0f;
        if (this.m_MenuAccel != 0.0f) {
            // Drag momentum decays to a fifth each frame and is cut to zero below 3 so it settles.
            this.m_MenuAccel *= 0.2f;
        }
        if (bb_math.g_Abs2(this.m_MenuAccel) < 3.0f) {
            this.m_MenuAccel = 0.0f;
        }
        // 1 stacks the buttons vertically and scrolls in y; 0 lays them out horizontally and
        // scrolls in x. (m_j, m_k) is the fixed anchor that the selected button scrolls to.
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
        this.m_c = -1;
        this.m_d = 1024;
        if (this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            this.m_n = 1;
            while (this.m_n <= 4) {
                if (this.m_MenuOrientation == 1) {
                    // If the first button is dragged past the edge zone, the aim is pulled back
                    // and that button is selected. The last button gets the same treatment on the
                    // other side.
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
                // Distance from the anchor. The nearest button is recorded in m_c, and m_d starts
                // at 1024 so a button farther away than that is never picked.
                float t_falpha = (float) Math.sqrt((float) (((this.m_x - this.m_j) * (this.m_x - this.m_j)) + ((this.m_y - this.m_k) * (this.m_y - this.m_k))));
                if (t_falpha < ((float) this.m_d)) {
                    this.m_d = (int) t_falpha;
                    this.m_c = this.m_n;
                }
                // Faded alpha is 1 - distance/480, floored at 0.5. At 120 px alpha is 0.75; at 240
                // px or more it is 0.5.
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
                // Game type buttons use frames 0 to 2. The cog button draws layers 8 and 9 at
                // different spin rates and then uses frame 10 itself.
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
                if (this.m_a != 0 && this.m_mdis == 0 && this.m_kdis == 0 && this.m_MenuSelect != this.m_n) {
                    this.m_MenuSelect = this.m_n;
                    // Aim so that button n sits on the anchor. For n = 3 that gives -(2*88) =
                    // -176.
                    this.m_MenuScrollAim = 0 - ((this.m_n - 1) * this.m_g);
                    this.m_MenuAccel = 0.0f;
                    this.m_MenuPush = 0.0f;
                    this.m_MenuFocus = this.m_n;
                    this.m_mdis = 1;
                    this.m_kdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                }
                // m_b ensures the play button is drawn only once per frame. Its press is added to
                // m_a so it launches the selected entry in the check below.
                int i = this.m_n;
                if (this.m_MenuSelect == i && i < 4 && this.m_b == 0) {
                    int count = this.m_b;
                    this.m_b = count + 1;
                    p_SetSize(3.0f, 2.5f);
                    p_SetCol(100.0f, 255.0f, 100.0f, 0.3f);
                    this.m_a += p_Button(97, bb_.g_jscrw - 70.0f, (bb_.g_jscrh - 48.0f) - ((float) (m_MenuIn * 4)), 3);
                    p_SetSize(1.0f, -3717.0f);
                    p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                }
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
            // Snap the selection to whichever button is nearest the anchor, unless a click or key
            // has locked focus. The lock is released once the scroll is within 32 px of its aim.
            if (this.m_c > -1 && this.m_c != this.m_MenuSelect && this.m_MenuFocus == 0) {
                this.m_MenuSelect = this.m_c;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
            if (bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 32.0f && this.m_MenuFocus > 0) {
                this.m_MenuFocus = 0;
            }
        }
        // Setting m_kdis here makes the later key checks in this frame skip the same press.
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
        if (this.m_kdis == 0 && p_PlayKeyAll(15, 1) != 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            this.m_kdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            this.m_CreditsOn = 1;
        }
        p_SetSize(0.35f, -3717.0f);
        // Uses the same button-press guard pattern as above, but only m_mdis is checked, so a key
        // latch does not block this click.
        int t_a2 = p_Button(93, bb_.g_jscrw - 70.0f, (m_MenuIn * 4) + 32, 0);
        if (t_a2 != 0 && this.m_mdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
            this.m_mdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            this.m_CreditsOn = 1;
        }
        // Dragging turns mouse travel into momentum at 1.5 times the distance. Pushes within ±2
        // are ignored. m_mdis = 2 keeps a drag from also counting as a button press.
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

    public final int p_GC_PostScore(int t_fn, int t_fs) {
        return 0;
    }

    public final int p_GC_Badges() {
        return 0;
    }

    public final int p_LoadMenu() {
        // m_High holds ten entries per game type: top scores at (GameType-1)*10 and recent scores
        // 30 further on. Game types 1 to 3 therefore use indices 0 to 59.
        this.m_g = (this.m_GameType - 1) * 10;
        this.m_u = -1;
        this.m_n = 0;
        while (this.m_n <= 9) {
            // Only a strictly higher score takes a slot, so a tie lands below the existing equal
            // entry. With the list 500,300,100 and a score of 300, m_u becomes 2. If no entry is
            // beaten, m_u stays -1 and the top list is left unchanged.
            if (this.m_Score > this.m_High[this.m_g + this.m_n] && this.m_u == -1) {
                this.m_u = this.m_n;
            }
            this.m_n++;
        }
        if (this.m_u > -1) {
            this.m_n = 9;
            // Shift entries down from the bottom so nothing is overwritten before it is copied.
            // The old tenth entry is lost.
            while (this.m_n >= this.m_u + 1) {
                this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
                this.m_n--;
            }
            this.m_High[this.m_g + this.m_u] = this.m_Score;
        }
        // This posts the best stored score for the type, which is not necessarily the score just
        // played.
        p_GC_PostScore(this.m_GameType, this.m_High[this.m_g]);
        p_GC_Badges();
        // The recent list always shifts, whatever the score, and the newest score goes at index 0.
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

    public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh) {
        // Each queued shape takes a 15-float record, so 37485 is the last start index where a full
        // record still fits in the 37500-float buffer (2500 records). Once full, further ovals are
        // silently dropped. Slots 8, 9 and 14 are not written, so they keep whatever the previous
        // record in that position held.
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

    public final int p_WaitStart(int t_fn) {
        p_CLS2D(40.0f, 40.0f, 80.0f, 1.0f);
        // m_u is the shorter screen side, so the circle of dots stays on screen in either
        // orientation.
        this.m_u = (int) bb_.g_jscrw;
        if (bb_.g_jscrh < bb_.g_jscrw) {
            this.m_u = (int) bb_.g_jscrh;
        }
        // The ring advances 16 degrees per frame. Its 11 dots are 16 degrees apart, with alpha
        // rising from 0 to 1 toward the leading dot.
        this.m_wr += 16;
        if (t_fn == 1) {
            this.m_n = 0;
            while (this.m_n <= 10) {
                p_SetCol(250.0f, 250.0f, 250.0f, this.m_n / 10.0f);
                // The back ring is offset by 180 degrees and drawn before the sun and bar, so it
                // appears behind them.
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
        // Only a press inside the middle half of the screen, in both axes, starts the game.
        if (t_fn == 0 && this.m_mdAll2 > 0 && this.m_mx > bb_.g_jscrw * 0.25f && this.m_my > bb_.g_jscrh * 0.25f && this.m_mx < bb_.g_jscrw * 0.75f && this.m_my < bb_.g_jscrh * 0.75f) {
            this.m_mdis = 1;
            this.m_GameMode = 1;
            // Reload first, then set the update rate to 60.
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
}
