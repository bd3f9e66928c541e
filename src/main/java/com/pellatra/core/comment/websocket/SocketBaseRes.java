package com.pellatra.core.comment.websocket;

import java.io.Serializable;

/**
 * A message received over the web socket, handed on in a broadcast Intent.
 */
public class SocketBaseRes implements Serializable {
    private static final long serialVersionUID = 1L;
}
