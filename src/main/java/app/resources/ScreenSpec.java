package app.resources;

/**
 * The outcome of a host flow, handed on with the signed-in user.
 */
public class ScreenSpec {
}
