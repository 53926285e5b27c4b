// Stand-in for the Basic for Java runtime's ImageView and Image wrappers.
package anywheresoftware.b4j.objects;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;
import javax.imageio.ImageIO;

/**
 * This wrapper adds nothing to NodeWrapper, unlike B4J's ImageView, which can set and show an
 * image.
 */
public class ImageViewWrapper extends NodeWrapper {
	public static class ImageWrapper {
		Image image;

		public void Initialize(String dir, String name) throws IOException {
			try (InputStream in = new FileInputStream(new java.io.File(dir, name))) {
				image = new Image(in);
			}
		}

		public double getWidth() {
			return image.getWidth();
		}

		public double getHeight() {
			return image.getHeight();
		}

		public Image getObject() {
			return image;
		}

		/** Writes the image as PNG. */
		public void WriteToStream(OutputStream out) throws IOException {
			ImageIO.write(SwingFXUtils.fromFXImage(image, null), "png", out);
		}
	}
}
