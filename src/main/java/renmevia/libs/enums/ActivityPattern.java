/*
 * Daily activity patterns; only CATHEMERAL exists, enabling random rest toggles.
 */
package renmevia.libs.enums;

public enum ActivityPattern {
	CATHEMERAL
}
