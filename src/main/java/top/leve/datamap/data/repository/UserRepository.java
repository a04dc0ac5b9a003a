/*
 * Adds to the user document repository an update of the current user's balance.
 */
package top.leve.datamap.data.repository;

import top.leve.datamap.data.model.User;

public interface UserRepository extends CBDocumentRepository<User>{

    User updateBalanceOfCurrentUser(int balance);

}
