/*
 * The default TabColorizer, which cycles through a color array by tab position.
 */
package br.com.tordenex.canaldeentregas.widget.ui;

class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
	private int[] colors;
	
	 SimpleTabColorizer() {
	}
	
	 @Override
	 public final int getIndicatorColor(int position) {
		            // Wraps the position by modulo, e.g. with 3 colors tab 4 gets colors[1].
		            return colors[(position % colors.length)];
		        }
	
	 void setIndicatorColors(int... colors) {
		            this.colors = colors;
		        }
}
