/*
 * Signals a contact creation by emitting true on the repository's shared updates flow.
 */
package addressbook2

class ContactCreatedEmitter(
    private val repository: AddressBookRepositoryImpl,
) {
    suspend fun emitFirstContactCreated() {
        repository.updates.emit(true)
    }
}
