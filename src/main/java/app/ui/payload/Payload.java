package app.ui.payload;

/**
 * The value an ActionListener is bound to before it is dispatched.
 */
public class Payload {
}
