/*
 * Opens the options from a round's pause panel and cycles the sound setting Set[5] through 2, 3, 0
 * and 1. It then taps to swap the touch side in Set[17] and checks that leaving the options saves
 * it as field 17 of the saved state.
 */
package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The options panel, here opened from the pause panel of a round.
@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends GameTestBase
{
	@Test
	public void soundCyclesAndStopsTheMusicTheTouchSideSwapsAndBackSaves()
	{
		p_Start();
		p_StartRound();
		p_Press(KeyEvent.KEYCODE_ESCAPE);
		p_Idle(300);
		p_Tap(bb_.g_jscrw/2+96,m_app.m_PausedIn-96);
		assertEquals(1,m_app.m_OptionsOn);
		p_Idle(500);
		// While the options are open, the round's music is paused; sound setting 2 stops it.
		assertEquals(bb_audio.PAUSED,bb_audio.g_MusicState);
		p_Press(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Press(KeyEvent.KEYCODE_ENTER);
		assertEquals(2,m_app.m_Set[5]);
		assertEquals(bb_audio.STOPPED,bb_audio.g_MusicState);
		p_Press(KeyEvent.KEYCODE_ENTER);
		assertEquals(3,m_app.m_Set[5]);
		p_Press(KeyEvent.KEYCODE_ENTER);
		assertEquals(0,m_app.m_Set[5]);
		p_Press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_Set[5]);
		p_Tap(bb_.g_jscrw/2,180);
		assertEquals(1,m_app.m_Set[17]);
		p_Tap(100,60);
		assertEquals(0,m_app.m_OptionsOn);
		assertEquals("1",bb_std_lang.split(p_SavedState(),"|")[17]);
	}
}
