package interfaces;

/**
 * Asks the ratings list to load again after a rating changed.
 */
public interface RatesListener {
    void reloadRates();
}
