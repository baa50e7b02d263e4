/*
 * Enumerates the six kinds of token, from plain data to string interpolation.
 */
package lexer;

public enum TokenType {
	DATA,
	EXECUTE,
	PRINT,
	COMMENT,
	STRING,
	STRING_INTERPOLATION
}
