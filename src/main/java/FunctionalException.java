/**
 * Checked, so methods throwing it must declare it.
 */
class FunctionalException extends Exception
{
    /*
    Raised when a field of the CSV data is invalid, such as a cost that is not a number.
     */
}
