package br.com.tordenex.canaldeentregas.widget.ui;

 class SlidingTabStrip$1 {
}
