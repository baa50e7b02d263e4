/*
 * Declares one method, getText, which returns a String; each TableItem keeps one of these as its
 * label.
 */
package app.settings;

public interface ErrorMessageProvider {
    String getText();
}
