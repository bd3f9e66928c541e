// Stand-in for the Baidu location SDK (com.baidu.location): the listener a LocationClient reports to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Called when locating fails, with a diagnostic type; this stand-in never fails. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
