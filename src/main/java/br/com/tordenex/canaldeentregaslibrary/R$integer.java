package br.com.tordenex.canaldeentregaslibrary;

/**
 * These fields hold resource IDs, not the integers; read the values with Resources.getInteger.
 */
public final class R$integer {
    public static final int abc_max_action_buttons = 2131361792;
    public static final int google_play_services_version = 2131361793;
}
