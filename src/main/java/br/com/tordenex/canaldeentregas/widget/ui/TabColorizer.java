package br.com.tordenex.canaldeentregas.widget.ui;

/**
 * Supplies the indicator colour for each tab position. The strip blends neighbouring colours while
 * a page scrolls.
 */
public interface TabColorizer {
    /**
     * @return return the color of the indicator used when {@code position} is selected.
     */
    public int getIndicatorColor(int position);
}
