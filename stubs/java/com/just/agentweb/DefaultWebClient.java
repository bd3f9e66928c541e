// Stand-in for AgentWeb 4.x (com.just.agentweb.DefaultWebClient): only the choice of how a link
// that another app must open is handled (open it directly, ask the user first, or refuse).
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
