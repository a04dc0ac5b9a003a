/*
 * Implements the Mode contract by passing each call straight to the injected DepositRepository,
 * which is set through the constructor and can be set again as a field.
 */
package top.leve.datamap.ui.deposit;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.repository.DepositRepository;

public class DepositActivityMode implements DepositActivityMVP.Mode {

    @Inject
    DepositRepository mDepositRepository;

    @Inject
    public DepositActivityMode(DepositRepository mDepositRepository) {
        this.mDepositRepository = mDepositRepository;
    }

    @Override
    public List<Deposit> findAllDeposits() {
        return mDepositRepository.findAll();
    }

    @Override
    public void save(Deposit deposit) {
        mDepositRepository.save(deposit);
    }

    @Override
    public boolean isExists(Deposit deposit) {
        // Existence depends only on finding a record with the same doc id; no other fields are
        // compared.
        Deposit one = mDepositRepository.findOneByCBDocId(deposit.getDocId());
        return one != null;
    }
}
