/*
 * Holds a start and end position that TextBuffer.removeSelection reads to choose what to cut. Both
 * are -1 until set.
 */
package br.com.tordenex.canaldeentregas.widget.ui.maskedEditText;

public class TextSelection {

    private int start;
    private int end;

    /**
     * Package-private, so selections are created only inside this package.
     */
    TextSelection() {
        this.start = -1;
        this.end = -1;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
