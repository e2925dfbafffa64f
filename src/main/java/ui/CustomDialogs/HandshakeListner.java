package ui.CustomDialogs;

/**
 * Tells the candidates list that the handshake of the candidate at position was sent.
 */
public interface HandshakeListner {
    void onHandshakeDone(int position);
}
