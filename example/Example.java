/*
 * Fills a 160 by 100 canvas with a dark background, then calls each Sira routine once, some
 * through the Canvas object and some through its raw pixel array plus width and height. The pixels
 * are then copied into an ARGB BufferedImage and saved as PNG.
 */
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import welsavo.Canvas;
import welsavo.Sira;

// draws each kind of call on a canvas and writes it to the PNG file named by the first argument
public class Example {
	public static void main(String[] args) throws Exception {
		Canvas canvas = new Canvas(160, 100);
		// The background fill comes first, because each later call paints over it.
		Sira.fillRect(canvas, 0, 0, 160, 100, 0xff202030);
		Sira.drawDot(canvas.pixels, canvas.w, canvas.h, 4, 4, 0xffffffff);
		Sira.fillRect(canvas, 10, 10, 30, 20, 0xffff4040);
		Sira.drawLine(canvas.pixels, canvas.w, canvas.h, 50, 10, 90, 30, 0xff40ff40);
		Sira.drawLine(canvas.pixels, canvas.w, canvas.h, 95, 30, 95, 10, 0xff40ff40);
		Sira.fillCircle(canvas, 115, 20, 10, 0xff4040ff);
		Sira.drawCircle(canvas.pixels, canvas.w, canvas.h, 142, 20, 10, 0xffffff40);
		Sira.fillTriangle(canvas, 10, 65, 30, 40, 50, 65, 0xffff40ff);
		Sira.drawTriangle(canvas.pixels, canvas.w, canvas.h, 60, 65, 80, 40, 100, 65, 0xff40ffff);
		Sira.drawChar(canvas.pixels, canvas.w, canvas.h, 115, 40, 4, 'S', 0xffffa040);
		Sira.drawString(canvas, 0, 76, "Sira " + Sira.version + "\nHello, world!", 0xffffffff);
		BufferedImage image = new BufferedImage(canvas.w, canvas.h, BufferedImage.TYPE_INT_ARGB);
		// setRGB reads the array as ARGB rows with scan width canvas.w, which matches the Canvas
		// layout y * w + x.
		image.setRGB(0, 0, canvas.w, canvas.h, canvas.pixels, 0, canvas.w);
		// With no argument, args[0] throws, so the image is drawn but never saved.
		ImageIO.write(image, "png", new File(args[0]));
	}
}
