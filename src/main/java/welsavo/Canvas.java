package welsavo;

public class Canvas {
	public int w;
	public int h;
	// row after row, pixel (x, y) at y * w + x
	public int[] pixels;

	public Canvas(int w, int h) {
		this.w = w;
		this.h = h;
		// zero-filled, so every pixel starts as color 0.
		this.pixels = new int[w * h];
	}
}
