package f.e.a.a.m;

import java.io.File;

/**
 * Stand-in for the PDF viewer library (a PDF renderer, not rebuilt here): a document read from a
 * file.
 */
public class a {
    public final File file;

    public a(File file) {
        this.file = file;
    }
}
