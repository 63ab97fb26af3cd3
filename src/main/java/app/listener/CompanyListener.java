package app.listener;

/**
 * Receiver of a company label load; CompanyCallback takes it as a TagSelectDialog.CompanyLoadListener.
 */
public interface CompanyListener {
}
