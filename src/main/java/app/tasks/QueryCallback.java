/*
 * Declares a final db.Callback implementation with no fields or methods.
 */
package app.tasks;

public final class QueryCallback implements db.Callback {
}
