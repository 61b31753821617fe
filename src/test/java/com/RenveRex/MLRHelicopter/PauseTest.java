/*
 * Works the pause panel of a round by keys and by taps: resume, the options and quit. Quitting
 * sets EndofGame and later returns the game to the menu.
 */
package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The pause panel of a round.
@RunWith(RobolectricTestRunner.class)
public class PauseTest extends GameTestBase
{
	void p_Pause()
	{
		p_Press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1,m_app.m_Paused);
		p_Idle(300);
	}

	@Test
	public void keysResumeOpenTheOptionsAndQuit()
	{
		p_Start();
		p_StartRound();
		p_Pause();
		p_Press(KeyEvent.KEYCODE_ENTER);
		p_Idle(300);
		assertEquals(0,m_app.m_Paused);
		p_Pause();
		// Right from the resume entry selects the options; two lefts from there select quit.
		p_Press(KeyEvent.KEYCODE_DPAD_RIGHT);
		p_Press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_OptionsOn);
		p_Idle(500);
		p_Press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,m_app.m_OptionsOn);
		p_Idle(300);
		p_Press(KeyEvent.KEYCODE_DPAD_LEFT);
		p_Press(KeyEvent.KEYCODE_DPAD_LEFT);
		p_Press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_EndofGame);
		p_Idle(1600);
		assertEquals(1,m_app.m_GameMode);
	}
	@Test
	public void tapsPauseResumeOpenTheOptionsAndQuit()
	{
		p_Start();
		p_StartRound();
		// The pause button is in the top-left corner. The panel's options and quit buttons sit 96
		// to the right and left of the resume point and 96 above it.
		p_Tap(16,16);
		assertEquals(1,m_app.m_Paused);
		p_Idle(300);
		float t_x=bb_.g_jscrw/2;
		float t_y=m_app.m_PausedIn;
		p_Tap(t_x,t_y);
		p_Idle(300);
		assertEquals(0,m_app.m_Paused);
		p_Tap(16,16);
		p_Idle(300);
		p_Tap(t_x+96,t_y-96);
		assertEquals(1,m_app.m_OptionsOn);
		p_Idle(500);
		p_Tap(100,60);
		assertEquals(0,m_app.m_OptionsOn);
		p_Idle(500);
		p_Tap(t_x-96,t_y-96);
		assertEquals(1,m_app.m_EndofGame);
		assertEquals(0,m_app.m_Paused);
	}
}
