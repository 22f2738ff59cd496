/*
 * Holds the raw text of a masked input field as one immutable String that is rebuilt on each edit.
 * insert splices new text in at a position while keeping a length limit, and removeSelection cuts
 * out the range described by a TextSelection. charAt and length read the current value, and insert
 * uses length to check its bounds and its cap.
 */
package br.com.tordenex.canaldeentregas.widget.ui.maskedEditText;

public class TextBuffer {

    private String text;

    public TextBuffer() {
        text = "";
    }

    public char charAt(int pos) {
        return text.charAt(pos);
    }

    public int length() {
        return text.length();
    }

    /**
     * Inserts newText at start, cut so the total length does not pass maxLength, and returns how
     * many characters went in. Null or empty text returns 0. Example: length 8, maxLength 10,
     * inserting "abcd" stores "ab" and returns 2.
     */
    public int insert(String newText, int start, int maxLength) {
        String firstBlock = "";
        String lastBlock = "";
        int insertedLength = 0;
        if (newText != null && !newText.equals("")) {
            if (start < 0) {
                throw new IllegalArgumentException("Start position must be non-negative");
            }
            if (start > length()) {
                throw new IllegalArgumentException("Start position must be less than the actual text length");
            }
            insertedLength = newText.length();
            if (start > 0) {
                firstBlock = text.substring(0, start);
            }
            // When start equals the current length nothing follows the insertion point, so the new
            // text is simply appended.
            if (start < length()) {
                lastBlock = text.substring(start, length());
            }
            if (length() + newText.length() > maxLength) {
                insertedLength = maxLength - length();
                newText = newText.substring(0, insertedLength);
            }
            // The stored text is replaced by prefix, (possibly cut) new text and suffix, so the
            // untouched characters keep their order around the insertion.
            text = firstBlock.concat(newText).concat(lastBlock);
        }
        return insertedLength;
    }

    /**
     * Keeps the text before the selection start and the text from its end onward. For example,
     * "abcdef" with start 1 and end 3 becomes "a" plus "def", which gives "adef". A start of 0 or
     * out of range gives an empty prefix, and an end at or past the length gives an empty suffix.
     * A selection still at -1/-1 therefore leaves the buffer empty.
     */
    public void removeSelection(TextSelection selection) {
        String firstBlock = "";
        String lastBlock = "";
        if (selection.getStart() > 0 && selection.getStart() <= length()) {
            firstBlock = text.substring(0, selection.getStart());
        }
        if (selection.getEnd() >= 0 && selection.getEnd() < length()) {
            lastBlock = text.substring(selection.getEnd(), length());
        }
        text = firstBlock.concat(lastBlock);
    }
}
