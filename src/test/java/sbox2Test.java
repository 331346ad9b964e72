import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import processing.core.PApplet;

/**
 * Runs the sketch the way main() joins it and checks what it draws, then checks the sbox() lookup.
 * Needs a display: run it behind xvfb-run on a machine without one.
 */
public class sbox2Test {

	@Test
	public void drawsEachGridAndBarChart() throws Exception {
		sbox2 sketch = new sbox2();
		PApplet.runSketch(new String[] { "sbox2" }, sketch);
		// Frame 1 runs setup() and frame 2 runs draw().
		long end = System.currentTimeMillis() + 30000;
		while (sketch.frameCount < 2 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue("draw() did not run", sketch.frameCount >= 2);
		int black = sketch.color(0);
		try {
			for (int x = 0; x < 3; x++) {
				int top = x*275 + 20;
				// counts[g][b] is how often output difference b occurs in columns 16g..16g+15.
				int counts[][] = new int[4][16];
				for (int i = 0; i < 64; i++) {
					for (int j = 0; j < 64; j++) {
						// Input difference j gives output difference diff, which must stay below
						// 16 to index counts and colors.
						int diff = sketch.sbox(i^j, x) ^ sketch.sbox(i, x);
						counts[j/16][diff]++;
						// Cells are 4 px squares; the +1 samples inside a cell, away from its
						// edge.
						assertEquals("s-box " + x + " cell " + i + "," + j,
								sketch.colors[diff], sketch.get(50 + j*4 + 1, top + i*4 + 1));
					}
				}

				for (int g = 0; g < 4; g++) {
					for (int b = 0; b < 16; b++) {
						// Bars are 8 px wide and rise 2 px per count from row x*275+276; for x=0
						// and a count of 10 the top is 256.
						int left = 350 + g*200 + b*8 + 1, barTop = x*275 + 276 - 2*counts[g][b];
						String bar = "s-box " + x + " group " + g + " bar " + b;
						assertEquals(bar, counts[g][b] > 0 ? sketch.colors[b] : black, sketch.get(left, barTop));
						// A black pixel just above proves the bar is no taller.
						assertEquals(bar, black, sketch.get(left, barTop - 1));
					}
				}
			}
		} finally {
			// Disposing in finally closes the window even when an assertion fails.
			sketch.frame.dispose();
		}
	}

	@Test
	public void sboxLooksUpRowFromOuterBitsAndColumnFromMiddleBits() {
		sbox2 sketch = new sbox2();
		// Table A (n=1): rows 0 to 3, column 0; then row 0, column 1.
		assertEquals(14, sketch.sbox(0, 1));
		assertEquals(0, sketch.sbox(1, 1));
		assertEquals(4, sketch.sbox(32, 1));
		// Input 33 is 100001: outer bits give row 3, middle bits column 0.
		assertEquals(15, sketch.sbox(33, 1));
		assertEquals(4, sketch.sbox(2, 1));
		// Table B (n=2): row 3, column 15. Table C (n=0): row 2, column 15.
		assertEquals(9, sketch.sbox(63, 2));
		assertEquals(13, sketch.sbox(62, 0));
		// No table 3.
		assertEquals(0, sketch.sbox(5, 3));
	}
}
