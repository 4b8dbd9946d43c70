package app.helper;

/**
 * Created for each cross-promotion app that is saved; it holds nothing.
 */
public class ImportHelper {
}
