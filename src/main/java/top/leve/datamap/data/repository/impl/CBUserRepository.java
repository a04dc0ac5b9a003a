/*
 * Stores user documents through the generic base repository, filtering by elementType equal to
 * user, and adds a balance update for the logged-in user.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;

import top.leve.datamap.App;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBUserRepository extends CBDocumentRepositoryImpl<User> implements UserRepository {

    private Database mDatabase;

    public CBUserRepository(Database database) {
        super(database, "elementType", "user");
        this.mDatabase = database;
    }

    @Override
    User cbDictionaryToBean(DictionaryInterface dictionary) {
        return CBDictionaryToBeanUtil.toUser(dictionary);
    }

    /**
     * Adds the given amount to the stored balance, so a negative value subtracts; for example, a
     * stored 100 with -30 saves and returns 70. The user is reloaded by the current user's ID so
     * the stored balance is used.
     */
    @Override
    public User updateBalanceOfCurrentUser(int balance) {
        User user = findOneByCBDocId(App.getCurrUser().getUserId());
        user.setBalance(user.getBalance() + balance);
        save(user);
        return user;
    }
}
