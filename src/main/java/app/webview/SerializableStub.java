/*
 * Empty class implementing Serializable with no fields; its instances hold no state.
 */
package app.webview;

import java.io.Serializable;

public class SerializableStub implements Serializable {
}
