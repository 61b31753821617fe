/*
 * Plays the main menu with keys, taps and a drag: moving the selection, starting the chosen game
 * type, scrolling the row of type buttons, and opening the credits from the logo or the O key.
 */
package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The main menu.
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTestBase
{
	// The game type buttons stand 88 apart below 0.6 of the height on a portrait screen.
	float p_ButtonY(int t_n)
	{
		// Button 1 sits at 0.6 of the height plus the scroll. With jscrh 800 and no scroll, button
		// 3 is at 480+176=656.
		return bb_.g_jscrh*0.6f+m_app.m_MenuScroll+(t_n-1)*88;
	}

	@Test
	public void arrowKeysMoveTheSelectionAndEnterStartsThatType()
	{
		p_Start();
		assertEquals(1,m_app.m_MenuSelect);
		p_Press(KeyEvent.KEYCODE_DPAD_DOWN);
		// S moves the selection down as the down arrow does, so two presses take it from 1 to 3.
		p_Press(KeyEvent.KEYCODE_S);
		assertEquals(3,m_app.m_MenuSelect);
		p_Press(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(2,m_app.m_MenuSelect);
		p_StartRound();
		assertEquals(10,m_app.m_GameMode);
		assertEquals(2,m_app.m_GameType);
	}
	@Test
	public void aTapSelectsAButtonAndThePlayButtonStartsIt()
	{
		p_Start();
		p_Tap((bb_.g_jscrw-140)/2,p_ButtonY(3));
		assertEquals(3,m_app.m_MenuSelect);
		p_Idle(500);
		p_Tap(bb_.g_jscrw-70,bb_.g_jscrh-48);
		p_Idle(100);
		assertEquals(10,m_app.m_GameMode);
		assertEquals(3,m_app.m_GameType);
	}
	@Test
	public void aDragScrollsTheRowToAnotherButton()
	{
		p_Start();
		float t_x=(bb_.g_jscrw-140)/2+80;
		p_TouchAt(MotionEvent.ACTION_DOWN,t_x,300);
		// The drag moves upward by 150 in steps of 10, one step per frame.
		for(int t_y=290;t_y>=150;t_y-=10){
			p_Idle(16);
			p_TouchAt(MotionEvent.ACTION_MOVE,t_x,t_y);
		}
		p_TouchAt(MotionEvent.ACTION_UP,t_x,150);
		p_Idle(500);
		assertTrue(m_app.m_MenuSelect>1);
		assertEquals(1,m_app.m_GameMode);
	}
	@Test
	public void theLogoOrTheOKeyOpensTheCredits()
	{
		p_Start();
		// The logo sits at the top right of the screen.
		p_Tap(bb_.g_jscrw-70,32);
		assertEquals(1,m_app.m_CreditsOn);
		p_Tap(bb_.g_jscrw/2,bb_.g_jscrh/2);
		assertEquals(0,m_app.m_CreditsOn);
		p_Idle(600);
		p_Press(KeyEvent.KEYCODE_O);
		assertEquals(1,m_app.m_CreditsOn);
	}
}
