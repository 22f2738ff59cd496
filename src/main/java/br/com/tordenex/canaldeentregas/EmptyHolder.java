/*
 * Declares a final public class with no members.
 */
package br.com.tordenex.canaldeentregas;

public final class EmptyHolder {
}
