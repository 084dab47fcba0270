package app.dialog;

/**
 * Options of the launch rate prompt; the prompt runs with the defaults, so none are set.
 */
public class RateDialogOptions {
}
