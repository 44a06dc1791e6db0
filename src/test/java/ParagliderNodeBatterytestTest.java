/*
 * Runs the sketch against a stub node script, which must create COM5 before the sketch starts, and
 * then with a fake millis clock and no port, checking that elapsed running time splits into hours,
 * minutes and seconds.
 */
import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;
import processing.core.PApplet;

public class ParagliderNodeBatterytestTest {
	static void start(ParagliderNodeBatterytest s, String comPort) throws Exception {
		s.comPort = comPort;
		PApplet.runSketch(new String[] { "ParagliderNodeBatterytest" }, s);
		// Waiting for the first frame means setup has run before the tests read port or time
		// fields.
		while (s.frameCount == 0)
			Thread.sleep(50);
	}

	@Test(timeout = 30000)
	public void showsRunningTimeOfNodeOnCom5() throws Exception {
		Process node = new ProcessBuilder("stubs/paraglider-node.sh").start();
		try {
			while (!new File("COM5").exists())
				Thread.sleep(50);
			ParagliderNodeBatterytest s = new ParagliderNodeBatterytest();
			start(s, "COM5");
			Thread.sleep(3500);
			assertNotNull(s.port);
			assertTrue(s.hh * 3600 + s.mm * 60 + s.ss >= 2);
		} finally {
			node.destroy();
		}
	}

	@Test(timeout = 30000)
	public void keepsRunningWithoutPortAndSplitsRunningTime() throws Exception {
		int[] now = { 1000 };
		ParagliderNodeBatterytest s = new ParagliderNodeBatterytest() {
			public int millis() {
				return now[0];
			}
		};
		start(s, "NoSuchPort");
		assertNull(s.port);
		s.serialEvent(null);
		// 3725000 ms is 3725 s, expected as 1 h, 2 min, 5 s.
		now[0] += 3725000;
		s.serialEvent(null);
		assertArrayEquals(new long[] { 1, 2, 5 }, new long[] { s.hh, s.mm, s.ss });
	}
}
