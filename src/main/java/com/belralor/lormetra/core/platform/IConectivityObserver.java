package com.belralor.lormetra.core.platform;

import java.util.Observer;

/**
 * A screen that follows the network's state through NetworkChangeReceiver's observable.
 */
public interface IConectivityObserver extends Observer {
}
