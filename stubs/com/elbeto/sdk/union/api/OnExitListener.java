package com.elbeto.sdk.union.api;

/**
 * Stand-in for the union SDK host's exit listener, which the host hands to a plugin's exit. The
 * plugin calls none of its members.
 */
public interface OnExitListener {
}
