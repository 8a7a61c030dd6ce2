/*
 * JUnit tests that draw into freshly zeroed buffers, mostly 20 by 20, and check chosen pixels or
 * the number of nonzero ones. Each test builds its own arrays, so no state is shared between tests
 * and they can run in any order.
 */
package welsavo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import welsavo.font.Font_DOT13_1;

public class SiraTest {
	static final int W = 20;

	/**
	 * Counting nonzero pixels works as a drawn-pixel count because every buffer starts at zero and
	 * all test colors are nonzero.
	 */
	static int count(int[] pixels) {
		int n = 0;
		for (int p : pixels) {
			if (p != 0) {
				n++;
			}
		}
		return n;
	}

	// the 5 x 7 cell at (x, y), each dot size x size, holds exactly char c's glyph in color 1
	static void assertGlyph(int[] pixels, int w, int x, int y, int size, char c) {
		// Dividing by size maps each screen pixel back to its font row and column; at size 2, u =
		// 3 reads column 1.
		for (int v = 0; v < 7 * size; v++) {
			for (int u = 0; u < 5 * size; u++) {
				assertEquals(Font_DOT13_1.charset[c][v / size][u / size], pixels[(y + v) * w + x + u]);
			}
		}
	}

	@Test
	public void drawDot() {
		int[] p = new int[W * W];
		Sira.drawDot(p, W, W, 3, 4, 7);
		// Both points lie outside the buffer (x = -1, then y = W), so the count stays 1 only if
		// they are skipped.
		Sira.drawDot(p, W, W, -1, 4, 7);
		Sira.drawDot(p, W, W, 3, W, 7);
		assertEquals(7, p[4 * W + 3]);
		assertEquals(1, count(p));
	}

	@Test
	public void fillRectClipsAtTheEdges() {
		Canvas c = new Canvas(W, 10);
		Sira.fillRect(c, 15, 8, 10, 10, 5);
		// The first rect keeps columns 15..19 and rows 8..9 (5 x 2); the second keeps 0..1 by 0..1
		// (2 x 2), giving 14 pixels.
		Sira.fillRect(c, -2, -2, 4, 4, 5);
		assertEquals(5, c.pixels[9 * W + 19]);
		assertEquals(5, c.pixels[0]);
		assertEquals(5 * 2 + 2 * 2, count(c.pixels));
	}

	@Test
	public void drawLineEitherWay() {
		int[] p = new int[W * W];
		int[] q = new int[W * W];
		Sira.drawLine(p, W, W, 2, 3, 10, 7, 1);
		Sira.drawLine(q, W, W, 10, 7, 2, 3, 1);
		assertArrayEquals(p, q);
		assertEquals(1, p[3 * W + 2]);
		assertEquals(1, p[5 * W + 6]);
		// In both directions the start (2,3) and midpoint (6,5) are set, while the endpoint (10,7)
		// stays empty.
		assertEquals(0, p[7 * W + 10]);
		p = new int[W * W];
		q = new int[W * W];
		Sira.drawLine(p, W, W, 5, 2, 5, 15, 1);
		Sira.drawLine(q, W, W, 5, 15, 5, 2, 1);
		assertArrayEquals(p, q);
		// Rows 2 to 14 give 13 pixels, so row 15 is left out even when the line is drawn from it.
		assertEquals(13, count(q));
		assertEquals(1, q[2 * W + 5]);
	}

	@Test
	public void fillCircleIsSymmetric() {
		Canvas c = new Canvas(W, W);
		Sira.fillCircle(c, 9, 9, 4, 1);
		for (int y = 0; y < 19; y++) {
			for (int x = 0; x < 19; x++) {
				// Mirroring each pixel through column 18 - x and row 18 - y checks symmetry about
				// the centre (9,9).
				assertEquals(c.pixels[y * W + x], c.pixels[y * W + 18 - x]);
				assertEquals(c.pixels[y * W + x], c.pixels[(18 - y) * W + x]);
			}
		}
		assertEquals(1, c.pixels[9 * W + 13]);
		assertEquals(1, c.pixels[13 * W + 9]);
		assertEquals(49, count(c.pixels));
	}

	@Test
	public void drawCircleOutline() {
		int[] p = new int[W * W];
		Sira.drawCircle(p, W, W, 9, 9, 4, 1);
		assertEquals(1, p[9 * W + 13]);
		assertEquals(1, p[5 * W + 9]);
		assertEquals(1, p[12 * W + 12]);
		// (12,12) is on the ring and (11,11) just inside it, so only the outline is drawn; (14,9)
		// is one past the radius.
		assertEquals(0, p[11 * W + 11]);
		assertEquals(0, p[9 * W + 9]);
		assertEquals(0, p[9 * W + 14]);
	}

	@Test
	public void drawTriangleHasAllSides() {
		int[] p = new int[W * W];
		Sira.drawTriangle(p, W, W, 2, 2, 2, 15, 15, 15, 1);
		for (int y = 2; y < 15; y++) {
			assertEquals(1, p[y * W + 2]);
		}
		assertEquals(1, p[15 * W + 10]);
		// (10,15) lies on the bottom side and (8,8) on the diagonal from (2,2) to (15,15); (5,10)
		// is inside.
		assertEquals(1, p[8 * W + 8]);
		assertEquals(0, p[10 * W + 5]);
	}

	@Test
	public void fillTriangleFillsBothHalves() {
		Canvas c = new Canvas(W, W);
		Sira.fillTriangle(c, 2, 18, 10, 1, 18, 10, 1);
		// The middle vertex is at y 10; (9,5) is above it and (8,14) below it, while (3,5) and
		// (16,17) fall outside.
		assertEquals(1, c.pixels[5 * W + 9]);
		assertEquals(1, c.pixels[14 * W + 8]);
		assertEquals(0, c.pixels[5 * W + 3]);
		assertEquals(0, c.pixels[17 * W + 16]);
	}

	@Test
	public void drawStringMovesWrapsAndBreaksLines() {
		Canvas c = new Canvas(16, 26);
		Sira.drawString(c, 1, 2, "AB C\nD", 1);
		assertEquals(1, c.pixels[2 * c.w + 2]);
		assertGlyph(c.pixels, c.w, 1, 2, 1, 'A');
		assertGlyph(c.pixels, c.w, 7, 2, 1, 'B');
		// C lands at x 0, eight rows below A and B, and the newline puts D another eight rows
		// down.
		assertGlyph(c.pixels, c.w, 0, 10, 1, 'C');
		assertGlyph(c.pixels, c.w, 0, 18, 1, 'D');
		int dots = 0;
		for (char ch : "ABCD".toCharArray()) {
			for (int[] row : Font_DOT13_1.charset[ch]) {
				for (int d : row) {
					dots += d;
				}
			}
		}
		// Equal totals show that nothing beyond the four glyphs was drawn, including nothing for
		// the space.
		assertEquals(dots, count(c.pixels));
	}

	@Test
	public void drawCharScalesEachDot() {
		int[] p = new int[W * W];
		Sira.drawChar(p, W, W, 1, 1, 2, 'T', 1);
		assertGlyph(p, W, 1, 1, 2, 'T');
		// At size 2 each dot becomes a 2 x 2 block, so the glyph spans 10 x 14 pixels starting at
		// (1,1).
		assertEquals(1, p[2 * W + 10]);
		assertEquals(0, p[3 * W + 1]);
	}
}
