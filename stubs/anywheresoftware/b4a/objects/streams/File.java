// Stand-in for the Basic for Java runtime's File: folders, files, streams and text readers and writers.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class File {
	/** Marks the jar's Files/ resources. */
	private static final String ASSETS = "AssetsDir";

	public String getDirApp() {
		return System.getProperty("user.dir");
	}

	public String getDirAssets() {
		return ASSETS;
	}

	/** A folder of that name under the user's home, made if missing. */
	public String DirData(String name) {
		java.io.File dir = new java.io.File(System.getProperty("user.home"), name);
		dir.mkdirs();
		return dir.getPath();
	}

	public boolean Exists(String dir, String name) {
		return new java.io.File(dir, name).exists();
	}

	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		try (InputStream in = open(dir1, name1)) {
			Files.copy(in, new java.io.File(dir2, name2).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.stream = open(dir, name);
		return w;
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.stream = new FileOutputStream(new java.io.File(dir, name), append);
		return w;
	}

	public String GetUri(String dir, String name) {
		if (dir.equals(ASSETS)) return File.class.getResource("/Files/" + name).toString();
		return new java.io.File(dir, name).toURI().toString();
	}

	private static InputStream open(String dir, String name) throws IOException {
		if (!dir.equals(ASSETS)) return new FileInputStream(new java.io.File(dir, name));
		InputStream in = File.class.getResourceAsStream("/Files/" + name);
		if (in == null) throw new IOException("No asset " + name);
		return in;
	}

	public static class InputStreamWrapper {
		private InputStream stream;

		public InputStream getObject() {
			return stream;
		}
	}

	public static class OutputStreamWrapper {
		private OutputStream stream;

		public OutputStream getObject() {
			return stream;
		}

		public void Close() throws IOException {
			stream.close();
		}
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) {
			reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return reader.readLine();
		}

		public void Close() throws IOException {
			reader.close();
		}
	}

	public static class TextWriterWrapper {
		private Writer writer;

		public void Initialize(OutputStream out) {
			writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		}

		public void WriteLine(String text) throws IOException {
			writer.write(text + "\n");
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}
