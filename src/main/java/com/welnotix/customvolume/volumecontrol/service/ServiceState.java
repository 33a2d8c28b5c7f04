package com.welnotix.customvolume.volumecontrol.service;

/**
 * The service's state holder. The service only creates it and null-checks it when it is destroyed;
 * nothing reads it.
 */
public final class ServiceState {
}
