/*
 * Launches through GameTestBase.p_Start and checks that two seconds of ticks finish the loader,
 * reach the menu (mode 1), load images 1 and 90, and play sound 96 just once.
 */
package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTestBase
{
	@Test
	public void launchLoadsTheArtPlaysTheJingleOnceAndShowsTheMenu()
	{
		p_Start();
		assertEquals(1,m_app.m_GameMode);
		assertEquals(0,m_app.m_J_Loader);
		assertNotNull(m_app.m_img[1]);
		assertNotNull(m_app.m_img[90]);
		assertEquals(1,m_app.m_sfx[96].m_plays);
	}
}
