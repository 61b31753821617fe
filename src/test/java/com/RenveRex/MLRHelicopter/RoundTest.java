package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A round, from the level to the game over and back to the menu.
@RunWith(RobolectricTestRunner.class)
public class RoundTest extends GameTestBase
{
	@Test
	public void aRoundBuildsTheLevelPlaysTheStreamAndFires()
	{
		p_Start();
		p_StartRound();
		int[] t_map=m_app.m_Map;
		assertEquals(300,m_app.m_LevLong);
		// Flat at both ends, mirrored about the middle, with the three pad columns raised.
		assertEquals(0,t_map[31*10]+t_map[269*10]);
		assertTrue(t_map[32*10]>0 && t_map[268*10]>0);
		assertEquals(t_map[149*10],t_map[150*10]);
		assertEquals(t_map[150*10],t_map[151*10]);
		assertTrue(t_map[150*10]>t_map[148*10]);
		assertTrue(t_map[150*10]>t_map[152*10]);
		assertEquals("sfx/choppa.ogg",bb_audio.g_MusicPath);
		assertEquals(bb_audio.PLAYING,bb_audio.g_MusicState);
		assertEquals(0,p_Objects(3));
		p_Press(KeyEvent.KEYCODE_SPACE);
		assertTrue(p_Objects(3)>0);
	}
	@Test
	public void landingOnThePadPaysForTheLoadAndBringsMoreEnemies()
	{
		p_Start();
		p_StartRound();
		int t_enemies=p_Objects(1);
		assertEquals(1,m_app.m_Level);
		// Three cargo on the rope, then straight down onto the pad below.
		m_app.m_plr[200]=3;
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN,true);
		p_Idle(500);
		assertEquals(100,m_app.m_Score);
		assertEquals(0.0f,m_app.m_plr[200],0.0f);
		assertEquals(2,m_app.m_Level);
		assertTrue(p_Objects(1)>t_enemies);
		assertEquals(99,m_app.m_Health);
	}
	@Test
	public void crashingEndsTheRoundAndTheScoreGoesIntoTheTables()
	{
		p_Start();
		// Type 1's tables: Top 2000, 1000; Last 300.
		m_app.m_High[0]=2000;
		m_app.m_High[1]=1000;
		m_app.m_High[30]=300;
		p_StartRound();
		assertEquals(1,m_app.m_GameType);
		m_app.m_Score=1500;
		// Off the pad, then down into the terrain.
		p_Key(KeyEvent.KEYCODE_DPAD_LEFT,true);
		p_Idle(400);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN,true);
		p_Idle(1500);
		assertEquals(1,m_app.m_EndofGame);
		assertEquals(bb_audio.STOPPED,bb_audio.g_MusicState);
		p_Idle(1500);
		assertEquals(1,m_app.m_GameMode);
		assertEquals(2000,m_app.m_High[0]);
		assertEquals(1500,m_app.m_High[1]);
		assertEquals(1000,m_app.m_High[2]);
		assertEquals(1500,m_app.m_High[30]);
		assertEquals(300,m_app.m_High[31]);
		String[] t_saved=bb_std_lang.split(p_SavedState(),"|");
		assertEquals("1500",t_saved[35+2]);
	}
}
