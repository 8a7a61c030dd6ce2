/*
 * Static helpers that draw shapes and text into a row-major int pixel array, where the pixel at
 * (x, y) sits at index y * w + x. Every primitive clips pixel by pixel and skips points outside
 * the image, so shapes may hang past the edges without throwing. The Canvas overloads only pass
 * the canvas's pixels, w and h to the array versions. Text uses the Font_DOT13_1 charset, a table
 * indexed by char whose glyphs are rows of 0/1 dots.
 */
package welsavo;

import welsavo.font.Font_DOT13_1;

public class Sira {
	public static final String version = "0.0.1-c";

	public static void drawDot(int[] pixels, int w, int h, int x, int y, int color) {
		if (0 <= y && y < h && 0 <= x && x < w) {
			pixels[y * w + x] = color;
		}
	}

	public static void fillRect(Canvas canvas, int x, int y, int w, int h, int color) {
		fillRect(canvas.pixels, canvas.w, canvas.h, x, y, w, h, color);
	}

	/**
	 * Covers columns x to x + w - 1 and rows y to y + h - 1; a zero or negative w or h draws
	 * nothing.
	 */
	public static void fillRect(int[] pixels, int img_w, int img_h, int x, int y, int w, int h, int color) {
		for (int i = y; i < (y + h); i++) {
			for (int j = x; j < (x + w); j++) {
				if (0 <= i && i < img_h && 0 <= j && j < img_w) {
					pixels[i * img_w + j] = color;
				}
			}
		}
	}

	/**
	 * After the swap x1 <= x2. The line is drawn column by column from x1 to x2 - 1. For
	 * (0,0)-(2,4), a=4 and b=2: column 0 spans rows 0..2 and column 1 spans rows 2..4.
	 */
	public static void drawLine(int[] pixels, int w, int h, int x1, int y1, int x2, int y2, int color) {
		if (x1 > x2) {
			int x = x1;
			x1 = x2;
			x2 = x;
			int y = y1;
			y1 = y2;
			y2 = y;
		}
		int a = y2 - y1;
		int b = x2 - x1;
		if (b > 0) {
			// for each column, fill the vertical span between this column's y and the next one's
			for (int i = x1; i < x2; i++) {
				// Integer division truncates, so y and y0 are the line's rows at i and i + 1,
				// rounded toward zero.
				int y = (a * i - a * x1 + b * y1) / b;
				int y0 = (a * (i + 1) - a * x1 + b * y1) / b;
				if (y0 < y) {
					int p = y;
					y = y0;
					y0 = p;
				}
				for (int j = y; j <= y0; j++) {
					if (0 <= j && j < h && 0 <= i && i < w) {
						pixels[j * w + i] = color;
					}
				}
			}
		} else {
			// vertical line
			int i_ = x1;
			// A zero horizontal run fills column x1 from the smaller y up to, but not including,
			// the larger y.
			for (int j_ = Math.min(y1, y2); j_ < Math.max(y1, y2); j_++) {
				if (0 <= j_ && j_ < h && 0 <= i_ && i_ < w) {
					pixels[j_ * w + i_] = color;
				}
			}
		}
	}

	public static void fillCircle(Canvas canvas, int x, int y, int r, int color) {
		fillCircle(canvas.pixels, canvas.w, canvas.h, x, y, r, color);
	}

	/**
	 * Tests every point of the square from (x - r, y - r) to (x + r, y + r). For r=1 the four
	 * corners (distance² 2 > 1) are dropped, which leaves a 5-pixel plus sign.
	 */
	public static void fillCircle(int[] pixels, int img_w, int img_h, int x, int y, int r, int color) {
		int r2 = r * r;
		int sy = y - r;
		int sx = x - r;
		int ey = y + r + 1;
		int ex = x + r + 1;
		for (int i = sy; i < ey; i++) {
			for (int j = sx; j < ex; j++) {
				int a = i - y;
				if (a < 0) {
					a *= -1;
				}
				int b = j - x;
				if (b < 0) {
					b *= -1;
				}
				if (a * a + b * b <= r2) {
					if (0 <= i && i < img_h && 0 <= j && j < img_w) {
						pixels[i * img_w + j] = color;
					}
				}
			}
		}
	}

	/**
	 * Keeps points whose squared distance lies in [r² - r, r² + r]. For r=2 that band is 2..6, so
	 * (1,1), (2,0) and (2,1) are drawn but (1,0) is not.
	 */
	public static void drawCircle(int[] pixels, int img_w, int img_h, int x, int y, int r, int color) {
		int r2 = r * r;
		int sy = y - r;
		int sx = x - r;
		int ey = y + r + 1;
		int ex = x + r + 1;
		for (int yy = sy; yy < ey; yy++) {
			for (int xx = sx; xx < ex; xx++) {
				int a = yy - y;
				if (a < 0) {
					a *= -1;
				}
				int b = xx - x;
				if (b < 0) {
					b *= -1;
				}
				// squared distance within r of r*r counts as on the outline
				if (a * a + b * b <= r2 + r && a * a + b * b >= r2 - r) {
					if (0 <= yy && yy < img_h && 0 <= xx && xx < img_w) {
						pixels[yy * img_w + xx] = color;
					}
				}
			}
		}
	}

	/**
	 * Outline only: three drawLine calls, one for each pair of vertices.
	 */
	public static void drawTriangle(int[] pixels, int w, int h, int x1, int y1, int x2, int y2, int x3, int y3, int color) {
		drawLine(pixels, w, h, x2, y2, x1, y1, color);
		drawLine(pixels, w, h, x3, y3, x2, y2, color);
		drawLine(pixels, w, h, x1, y1, x3, y3, color);
	}

	public static void fillTriangle(Canvas canvas, int x1, int y1, int x2, int y2, int x3, int y3, int color) {
		fillTriangle(canvas.pixels, canvas.w, canvas.h, x1, y1, x2, y2, x3, y3, color);
	}

	public static void fillTriangle(int[] pixels, int w, int h, int x1, int y1, int x2, int y2, int x3, int y3, int color) {
		// sort vertices by y
		if (y1 > y2) {
			int y = y1;
			y1 = y2;
			y2 = y;
			int x = x1;
			x1 = x2;
			x2 = x;
		}
		if (y2 > y3) {
			int y = y2;
			y2 = y3;
			y3 = y;
			int x = x2;
			x2 = x3;
			x3 = x;
		}
		if (y1 > y2) {
			int y = y1;
			y1 = y2;
			y2 = y;
			int x = x1;
			x1 = x2;
			x2 = x;
		}
		//1-2, 1-3, 2-3
		int a12 = y2 - y1;
		int b12 = x2 - x1;
		int a13 = y3 - y1;
		int b13 = x3 - x1;
		int a23 = y2 - y3;
		int b23 = x2 - x3;
		// Upper part, rows y1..y2, spans between edge 1-2 (anchored at vertex 2) and edge 1-3
		// (anchored at vertex 3). An edge with zero height falls back to its anchor's x.
		for (int y = y1; y <= y2; y++) {
			int x0 = x2 + (a12 != 0 ? (y - y2) * b12 / a12 : 0);
			int x1_ = x3 + (a13 != 0 ? (y - y3) * b13 / a13 : 0);
			if (x0 > x1_) {
				int p = x0;
				x0 = x1_;
				x1_ = p;
			}
			// The right end x1_ is excluded, so a span of zero width draws nothing.
			for (int x = x0; x < x1_; x++) {
				if (0 <= y && y < h && 0 <= x && x < w) {
					pixels[y * w + x] = color;
				}
			}
		}
		// Lower part runs from y3 up to y2 + 1, so row y2 is not filled twice. a23 and b23 are
		// both negated, which leaves the slope of edge 2-3 unchanged.
		for (int y = y3; y > y2; y--) {
			int x0 = x2 + (a23 != 0 ? (y - y2) * b23 / a23 : 0);
			int x1_ = x3 + (a13 != 0 ? (y - y3) * b13 / a13 : 0);
			if (x0 > x1_) {
				int p = x0;
				x0 = x1_;
				x1_ = p;
			}
			for (int x = x0; x < x1_; x++) {
				if (0 <= y && y < h && 0 <= x && x < w) {
					pixels[y * w + x] = color;
				}
			}
		}
	}

	public static void drawString(Canvas canvas, int x, int y, String s, int color) {
		drawString(canvas.pixels, canvas.w, canvas.h, x, y, s, color);
	}

	/**
	 * Each char moves the cursor 6 pixels right. Once x passes img_w, or on '\n', x resets to 0
	 * rather than the starting x and y moves down 8. A '\t' is skipped without moving the cursor.
	 */
	public static void drawString(int[] pixels, int img_w, int img_h, int x, int y, String s, int color) {
		char[] chars = s.toCharArray();
		int[][][] charset = Font_DOT13_1.charset;
		for (int k = 0; k < chars.length; k++) {
			char c = chars[k];
			if (c != '\t') {
				// A char with no glyph still moves the cursor forward.
				if (charset[c] != null) {
					for (int v = 0; v < charset[c].length; v++) {
						for (int u = 0; u < charset[c][v].length; u++) {
							if (charset[c][v][u] == 1) {
								int tx = x + u;
								int ty = y + v;
								if (0 <= ty && ty < img_h && 0 <= tx && tx < img_w) {
									pixels[ty * img_w + tx] = color;
								}
							}
						}
					}
				}
				if (c != '\n') {
					x += 6;
					if (x > img_w) {
						x = 0;
						y += 8;
					}
				} else {
					x = 0;
					y += 8;
				}
			}
		}
	}

	/**
	 * Draws a single glyph and moves no cursor. size scales each dot: with size 3, dot (u=2, v=1)
	 * fills x+6..x+8 and y+3..y+5.
	 */
	public static void drawChar(int[] pixels, int img_w, int img_h, int x, int y, int size, char c, int color) {
		int[][][] charset = Font_DOT13_1.charset;
		if (charset[c] != null) {
			for (int v = 0; v < charset[c].length; v++) {
				for (int u = 0; u < charset[c][v].length; u++) {
					if (charset[c][v][u] == 1) {
						int ty = (v * size);
						int tx = (u * size);
						// each font dot becomes a size x size block
						for (int j = 0; j < size; j++) {
							for (int i = 0; i < size; i++) {
								int px = x + tx + i;
								int py = y + ty + j;
								if (0 <= py && py < img_h && 0 <= px && px < img_w) {
									pixels[py * img_w + px] = color;
								}
							}
						}
					}
				}
			}
		}
	}
}
