package app.tokens2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import s3.a0_2;

public final class InsertTokensCallable implements Callable {
    public final TokenDaoImpl dao;
    public final List tokens;

    public InsertTokensCallable(TokenDaoImpl tokenDaoImpl, ArrayList arrayList) {
        this.dao = tokenDaoImpl;
        this.tokens = arrayList;
    }

    @Override
    public final Object call() {
        a0_2 roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            this.dao.insertAdapter.e(this.tokens);
            roomDatabase.p();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.k();
        }
    }
}
