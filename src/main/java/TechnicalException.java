/**
 * Checked exception with no fields or behavior beyond those of Exception.
 */
class TechnicalException extends Exception
{
}
