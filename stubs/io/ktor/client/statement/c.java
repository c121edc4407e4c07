// Stand-in for ktor's HttpResponse (shrunk name c): a CoroutineScope.
package io.ktor.client.statement;

import kotlinx.coroutines.CoroutineScope;

public interface c extends CoroutineScope {
}
